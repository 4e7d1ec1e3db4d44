/*
 * Builds MainRepositoryImpl for Dagger around a MainDataSource from a raw provider.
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
public final class MainRepositoryImpl_Factory implements Factory {
  private final Provider mainDataSourceProvider;

  public MainRepositoryImpl_Factory(Provider mainDataSourceProvider) {
    this.mainDataSourceProvider = mainDataSourceProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // Each get() returns a new repository. A wrongly typed provider fails at this cast with
    // ClassCastException.
    return newInstance((MainDataSource) mainDataSourceProvider.get());
  }

  public static MainRepositoryImpl_Factory create(Provider mainDataSourceProvider) {
    return new MainRepositoryImpl_Factory(mainDataSourceProvider);
  }

  // Direct construction from a MainDataSource already at hand, skipping the provider.
  public static MainRepositoryImpl newInstance(MainDataSource dataSource) {
    return new MainRepositoryImpl(dataSource);
  }
}
