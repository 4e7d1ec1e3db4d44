package memo;

/**
 * Hilt activity injector of MemoActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface MemoActivityInjector {
}
