package estimate;

/**
 * Hilt activity injector of EstimateActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface EstimateActivityInjector {
}
