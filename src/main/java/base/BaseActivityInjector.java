package base;

/**
 * Hilt activity injector of the screens built on app.base.BaseActivity2, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface BaseActivityInjector {
}
