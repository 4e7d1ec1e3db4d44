package contract;

/**
 * Hilt activity injector of the contract screen, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface ContractInjector {
}
