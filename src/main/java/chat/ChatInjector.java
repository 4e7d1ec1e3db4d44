package chat;

/**
 * Hilt activity injector of ChatActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface ChatInjector {
}
