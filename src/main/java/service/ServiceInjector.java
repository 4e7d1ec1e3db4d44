package service;

/**
 * Hilt service injector, implemented by the service component app.di.FragmentComponentImpl; no members
 * are called.
 */
public interface ServiceInjector {
}
