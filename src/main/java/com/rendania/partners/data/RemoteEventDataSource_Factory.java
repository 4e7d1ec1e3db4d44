package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteEventDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteEventDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteEventDataSource get() {
    // Every call builds a fresh RemoteEventDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteEventDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteEventDataSource_Factory(partnersApiProvider);
  }

  public static RemoteEventDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteEventDataSource(partnersApi);
  }
}
