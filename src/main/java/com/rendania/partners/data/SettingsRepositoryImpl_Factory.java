/*
 * Builds SettingsRepositoryImpl objects for Dagger: get() asks the held provider for a
 * SettingsDataSource and passes it to newInstance, which constructs the repository, so each get()
 * call returns a new repository.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory {
  private final Provider settingsDataSourceProvider;

  public SettingsRepositoryImpl_Factory(Provider settingsDataSourceProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // The provider is raw and returns Object; anything other than a SettingsDataSource makes this
    // cast throw ClassCastException.
    return newInstance((SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider settingsDataSourceProvider) {
    return new SettingsRepositoryImpl_Factory(settingsDataSourceProvider);
  }

  public static SettingsRepositoryImpl newInstance(SettingsDataSource settingsDataSource) {
    return new SettingsRepositoryImpl(settingsDataSource);
  }
}
