package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteLauncherDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteLauncherDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteLauncherDataSource get() {
    // Every call builds a fresh RemoteLauncherDataSource. The cast throws ClassCastException if
    // the provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteLauncherDataSource_Factory create(
      a_2 partnersApiProvider) {
    return new RemoteLauncherDataSource_Factory(partnersApiProvider);
  }

  public static RemoteLauncherDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteLauncherDataSource(partnersApi);
  }
}
