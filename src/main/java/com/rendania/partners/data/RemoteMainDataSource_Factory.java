package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteMainDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteMainDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMainDataSource get() {
    // Every call builds a fresh RemoteMainDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMainDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteMainDataSource_Factory(partnersApiProvider);
  }

  public static RemoteMainDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMainDataSource(partnersApi);
  }
}
