package app.di;

/**
 * Hilt injector of MainApplication, implemented by the singleton component SingletonComponentImpl.
 * MainApplication reads its one field straight from the component, so it has no members.
 */
public interface ApplicationInjector {
}
