package app.estimate.ui;

/**
 * Hilt activity injector of the estimate screen, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface EstimateInjector {
}
