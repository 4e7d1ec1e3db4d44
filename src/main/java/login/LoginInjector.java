package login;

/**
 * Hilt activity injector of LoginActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface LoginInjector {
}
