package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteMainTabDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteMainTabDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMainTabDataSource get() {
    // Every call builds a fresh RemoteMainTabDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMainTabDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteMainTabDataSource_Factory(partnersApiProvider);
  }

  public static RemoteMainTabDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMainTabDataSource(partnersApi);
  }
}
