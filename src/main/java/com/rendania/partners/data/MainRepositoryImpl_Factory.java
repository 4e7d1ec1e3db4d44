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
public final class MainRepositoryImpl_Factory implements c_2 {
  private final a_2 mainDataSourceProvider;

  public MainRepositoryImpl_Factory(a_2 mainDataSourceProvider) {
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider returns a MainDataSource, and each
    // call builds a new repository.
    return newInstance((MainDataSource) mainDataSourceProvider.get());
  }

  public static MainRepositoryImpl_Factory create(a_2 mainDataSourceProvider) {
    return new MainRepositoryImpl_Factory(mainDataSourceProvider);
  }

  public static MainRepositoryImpl newInstance(MainDataSource dataSource) {
    return new MainRepositoryImpl(dataSource);
  }
}
