package app.launcher.init;

/**
 * Hilt activity injector of LauncherActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface LauncherInjector {
}
