package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteEstimateDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteEstimateDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteEstimateDataSource get() {
    // Every call builds a fresh RemoteEstimateDataSource. The cast throws ClassCastException if
    // the provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteEstimateDataSource_Factory create(
      a_2 partnersApiProvider) {
    return new RemoteEstimateDataSource_Factory(partnersApiProvider);
  }

  public static RemoteEstimateDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteEstimateDataSource(partnersApi);
  }
}
