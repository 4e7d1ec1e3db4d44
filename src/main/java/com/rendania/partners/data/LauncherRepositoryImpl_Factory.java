/*
 * Supplies LauncherRepositoryImpl to Dagger around a LauncherDataSource taken from a raw provider.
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
public final class LauncherRepositoryImpl_Factory implements Factory {
  private final Provider launcherDataSourceProvider;

  public LauncherRepositoryImpl_Factory(Provider launcherDataSourceProvider) {
    this.launcherDataSourceProvider = launcherDataSourceProvider;
  }

  @Override
  public LauncherRepositoryImpl get() {
    // Every call builds a new repository. The cast is the sole type check and throws
    // ClassCastException when the provider returns another type.
    return newInstance((LauncherDataSource) launcherDataSourceProvider.get());
  }

  public static LauncherRepositoryImpl_Factory create(
      Provider launcherDataSourceProvider) {
    return new LauncherRepositoryImpl_Factory(launcherDataSourceProvider);
  }

  // Builds the repository directly from a data source already in hand, bypassing the provider.
  public static LauncherRepositoryImpl newInstance(LauncherDataSource dataSource) {
    return new LauncherRepositoryImpl(dataSource);
  }
}
