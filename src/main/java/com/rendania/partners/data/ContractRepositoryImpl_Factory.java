package com.rendania.partners.data;

import Ua.c_2;

import xc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContractRepositoryImpl_Factory implements c_2 {
  private final a_2 contractDataSourceProvider;

  public ContractRepositoryImpl_Factory(a_2 contractDataSourceProvider) {
    this.contractDataSourceProvider = contractDataSourceProvider;
  }

  @Override
  public ContractRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider returns a ContractDataSource, and
    // each call builds a new repository with none cached.
    return newInstance((ContractDataSource) contractDataSourceProvider.get());
  }

  public static ContractRepositoryImpl_Factory create(
      a_2 contractDataSourceProvider) {
    return new ContractRepositoryImpl_Factory(contractDataSourceProvider);
  }

  public static ContractRepositoryImpl newInstance(ContractDataSource dataSource) {
    return new ContractRepositoryImpl(dataSource);
  }
}
