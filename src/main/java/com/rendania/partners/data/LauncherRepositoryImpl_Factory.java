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
public final class LauncherRepositoryImpl_Factory implements c_2 {
  private final a_2 launcherDataSourceProvider;

  public LauncherRepositoryImpl_Factory(a_2 launcherDataSourceProvider) {
    this.launcherDataSourceProvider = launcherDataSourceProvider;
  }

  @Override
  public LauncherRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider yields a LauncherDataSource, and each
    // call builds a new repository with none cached.
    return newInstance((LauncherDataSource) launcherDataSourceProvider.get());
  }

  public static LauncherRepositoryImpl_Factory create(
      a_2 launcherDataSourceProvider) {
    return new LauncherRepositoryImpl_Factory(launcherDataSourceProvider);
  }

  public static LauncherRepositoryImpl newInstance(LauncherDataSource dataSource) {
    return new LauncherRepositoryImpl(dataSource);
  }
}
