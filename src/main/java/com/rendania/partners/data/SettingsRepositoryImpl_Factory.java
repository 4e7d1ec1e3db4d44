package com.rendania.partners.data;

import Ua.c_2;

import xc.a_2;

public final class SettingsRepositoryImpl_Factory implements c_2 {
  private final a_2 settingsDataSourceProvider;

  public SettingsRepositoryImpl_Factory(a_2 settingsDataSourceProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // A new SettingsRepositoryImpl is built on every call. The cast fails with ClassCastException
    // unless the provider field returns a SettingsDataSource.
    return newInstance((SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      a_2 settingsDataSourceProvider) {
    return new SettingsRepositoryImpl_Factory(settingsDataSourceProvider);
  }

  public static SettingsRepositoryImpl newInstance(SettingsDataSource settingsDataSource) {
    return new SettingsRepositoryImpl(settingsDataSource);
  }
}
