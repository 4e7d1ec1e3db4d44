/*
 * Supplies EstimateRepositoryImpl to Dagger, built around an EstimateDataSource drawn from a raw
 * provider.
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
public final class EstimateRepositoryImpl_Factory implements Factory {
  private final Provider estimateDataSourceProvider;

  public EstimateRepositoryImpl_Factory(Provider estimateDataSourceProvider) {
    this.estimateDataSourceProvider = estimateDataSourceProvider;
  }

  @Override
  public EstimateRepositoryImpl get() {
    // Each get() builds a new repository. The cast fails with ClassCastException if the provider
    // hands back another type.
    return newInstance((EstimateDataSource) estimateDataSourceProvider.get());
  }

  public static EstimateRepositoryImpl_Factory create(
      Provider estimateDataSourceProvider) {
    return new EstimateRepositoryImpl_Factory(estimateDataSourceProvider);
  }

  // Usable without a provider when an EstimateDataSource is already at hand.
  public static EstimateRepositoryImpl newInstance(EstimateDataSource dataSource) {
    return new EstimateRepositoryImpl(dataSource);
  }
}
