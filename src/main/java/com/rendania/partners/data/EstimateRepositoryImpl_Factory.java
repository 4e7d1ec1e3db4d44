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
public final class EstimateRepositoryImpl_Factory implements c_2 {
  private final a_2 estimateDataSourceProvider;

  public EstimateRepositoryImpl_Factory(a_2 estimateDataSourceProvider) {
    this.estimateDataSourceProvider = estimateDataSourceProvider;
  }

  @Override
  public EstimateRepositoryImpl get() {
    // The cast throws ClassCastException if the provider yields anything but an
    // EstimateDataSource, and each call builds a new repository.
    return newInstance((EstimateDataSource) estimateDataSourceProvider.get());
  }

  public static EstimateRepositoryImpl_Factory create(
      a_2 estimateDataSourceProvider) {
    return new EstimateRepositoryImpl_Factory(estimateDataSourceProvider);
  }

  public static EstimateRepositoryImpl newInstance(EstimateDataSource dataSource) {
    return new EstimateRepositoryImpl(dataSource);
  }
}
