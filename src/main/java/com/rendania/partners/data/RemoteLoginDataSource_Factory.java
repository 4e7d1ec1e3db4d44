package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteLoginDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteLoginDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteLoginDataSource get() {
    // Every call builds a fresh RemoteLoginDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteLoginDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteLoginDataSource_Factory(partnersApiProvider);
  }

  public static RemoteLoginDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteLoginDataSource(partnersApi);
  }
}
