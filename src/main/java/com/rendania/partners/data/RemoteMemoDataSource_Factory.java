package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteMemoDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteMemoDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMemoDataSource get() {
    // Every call builds a fresh RemoteMemoDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMemoDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteMemoDataSource_Factory(partnersApiProvider);
  }

  public static RemoteMemoDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMemoDataSource(partnersApi);
  }
}
