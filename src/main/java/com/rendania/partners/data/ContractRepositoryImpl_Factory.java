/*
 * Produces ContractRepositoryImpl for Dagger by wrapping whatever ContractDataSource the raw
 * provider returns.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractRepositoryImpl_Factory implements Factory {
  private final Provider contractDataSourceProvider;

  public ContractRepositoryImpl_Factory(Provider contractDataSourceProvider) {
    this.contractDataSourceProvider = contractDataSourceProvider;
  }

  @Override
  public ContractRepositoryImpl get() {
    // The cast is the only type check on the provider. Each call constructs a new repository
    // around the data source returned at that moment.
    return newInstance((ContractDataSource) contractDataSourceProvider.get());
  }

  public static ContractRepositoryImpl_Factory create(
      Provider contractDataSourceProvider) {
    return new ContractRepositoryImpl_Factory(contractDataSourceProvider);
  }

  // Direct construction path for callers that already hold a ContractDataSource.
  public static ContractRepositoryImpl newInstance(ContractDataSource dataSource) {
    return new ContractRepositoryImpl(dataSource);
  }
}
