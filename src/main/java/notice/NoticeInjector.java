package notice;

/**
 * Hilt activity injector of NoticeActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface NoticeInjector {
}
