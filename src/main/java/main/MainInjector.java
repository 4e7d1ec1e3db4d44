package main;

/**
 * Hilt activity injector of MainActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface MainInjector {
}
