/*
 * Supplies MainTabRepositoryImpl to Dagger around a MainTabDataSource drawn from a raw provider.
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
public final class MainTabRepositoryImpl_Factory implements Factory {
  private final Provider mainTabDataSourceProvider;

  public MainTabRepositoryImpl_Factory(Provider mainTabDataSourceProvider) {
    this.mainTabDataSourceProvider = mainTabDataSourceProvider;
  }

  @Override
  public MainTabRepositoryImpl get() {
    // Each call yields a new repository. The cast is the only type check and throws
    // ClassCastException when the provider returns a mismatched type.
    return newInstance((MainTabDataSource) mainTabDataSourceProvider.get());
  }

  public static MainTabRepositoryImpl_Factory create(
      Provider mainTabDataSourceProvider) {
    return new MainTabRepositoryImpl_Factory(mainTabDataSourceProvider);
  }

  // Builds the repository directly from an existing data source.
  public static MainTabRepositoryImpl newInstance(MainTabDataSource dataSource) {
    return new MainTabRepositoryImpl(dataSource);
  }
}
