package com.rendania.partners.data;

import Ua.c_2;

import xc.a_2;

public final class ProductRepositoryImpl_Factory implements c_2 {
  private final a_2 productDataSourceProvider;

  public ProductRepositoryImpl_Factory(a_2 productDataSourceProvider) {
    this.productDataSourceProvider = productDataSourceProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Each call builds a new ProductRepositoryImpl. The cast throws ClassCastException if the
    // provider field yields anything other than a ProductDataSource.
    return newInstance((ProductDataSource) productDataSourceProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      a_2 productDataSourceProvider) {
    return new ProductRepositoryImpl_Factory(productDataSourceProvider);
  }

  public static ProductRepositoryImpl newInstance(ProductDataSource productDataSource) {
    return new ProductRepositoryImpl(productDataSource);
  }
}
