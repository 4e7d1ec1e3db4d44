package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteSettingsDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteSettingsDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteSettingsDataSource get() {
    // Every call builds a fresh RemoteSettingsDataSource. The cast throws ClassCastException if
    // the provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteSettingsDataSource_Factory create(
      a_2 partnersApiProvider) {
    return new RemoteSettingsDataSource_Factory(partnersApiProvider);
  }

  public static RemoteSettingsDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteSettingsDataSource(partnersApi);
  }
}
