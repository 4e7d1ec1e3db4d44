package settings;

/**
 * Hilt activity injector of SettingsActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface SettingsActivityInjector {
}
