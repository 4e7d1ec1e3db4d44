package event;

/**
 * Hilt activity injector of EventActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface EventInjector {
}
