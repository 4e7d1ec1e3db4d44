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
public final class MainTabRepositoryImpl_Factory implements c_2 {
  private final a_2 mainTabDataSourceProvider;

  public MainTabRepositoryImpl_Factory(a_2 mainTabDataSourceProvider) {
    this.mainTabDataSourceProvider = mainTabDataSourceProvider;
  }

  @Override
  public MainTabRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider yields a MainTabDataSource, and each
    // call builds a new repository with none cached.
    return newInstance((MainTabDataSource) mainTabDataSourceProvider.get());
  }

  public static MainTabRepositoryImpl_Factory create(
      a_2 mainTabDataSourceProvider) {
    return new MainTabRepositoryImpl_Factory(mainTabDataSourceProvider);
  }

  public static MainTabRepositoryImpl newInstance(MainTabDataSource dataSource) {
    return new MainTabRepositoryImpl(dataSource);
  }
}
