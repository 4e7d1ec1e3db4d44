package more;

/**
 * Hilt activity injector of the more screen, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface MoreInjector {
}
