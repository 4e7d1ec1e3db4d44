package app.di;

/**
 * Hilt entry point implemented by the singleton component SingletonComponentImpl; no members are called.
 */
public interface SingletonInjector {
}
