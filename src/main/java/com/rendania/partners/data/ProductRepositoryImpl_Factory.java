/*
 * Builds ProductRepositoryImpl objects for Dagger: get() asks the held provider for a
 * ProductDataSource and passes it to newInstance, which calls the constructor, so every get() call
 * yields a new repository.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory {
  private final Provider productDataSourceProvider;

  public ProductRepositoryImpl_Factory(Provider productDataSourceProvider) {
    this.productDataSourceProvider = productDataSourceProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // The provider is a raw type and returns Object, so this cast throws ClassCastException if it
    // supplies anything other than a ProductDataSource.
    return newInstance((ProductDataSource) productDataSourceProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider productDataSourceProvider) {
    return new ProductRepositoryImpl_Factory(productDataSourceProvider);
  }

  public static ProductRepositoryImpl newInstance(ProductDataSource productDataSource) {
    return new ProductRepositoryImpl(productDataSource);
  }
}
