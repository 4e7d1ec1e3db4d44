package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteContractDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteContractDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteContractDataSource get() {
    // Every call builds a fresh RemoteContractDataSource. The cast throws ClassCastException if
    // the provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteContractDataSource_Factory create(
      a_2 partnersApiProvider) {
    return new RemoteContractDataSource_Factory(partnersApiProvider);
  }

  public static RemoteContractDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteContractDataSource(partnersApi);
  }
}
