package news;

/**
 * Hilt activity injector of NewsActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface NewsInjector {
}
