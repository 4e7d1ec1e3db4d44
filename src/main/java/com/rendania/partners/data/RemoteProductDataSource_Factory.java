package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteProductDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteProductDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteProductDataSource get() {
    // Every call builds a fresh RemoteProductDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteProductDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteProductDataSource_Factory(partnersApiProvider);
  }

  public static RemoteProductDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteProductDataSource(partnersApi);
  }
}
