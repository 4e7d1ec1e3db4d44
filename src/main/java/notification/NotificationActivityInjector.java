package notification;

/**
 * Hilt activity injector of NotificationActivity (the cast in app.viewer.ActivityInjectionListener), implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface NotificationActivityInjector {
}
