package contract;

/**
 * Hilt activity injector of ContractInformationActivity, implemented by the activity component app.di.AppComponent.
 * Nothing is injected through it, so it has no members.
 */
public interface ContractInformationInjector {
}
