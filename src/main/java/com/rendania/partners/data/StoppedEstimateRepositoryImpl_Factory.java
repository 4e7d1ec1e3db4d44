package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class StoppedEstimateRepositoryImpl_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public StoppedEstimateRepositoryImpl_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public StoppedEstimateRepositoryImpl get() {
    // Unlike the other repositories here, this one is built straight from PartnersApi rather than
    // from a data source. Each call yields a new instance.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static StoppedEstimateRepositoryImpl_Factory create(
      a_2 partnersApiProvider) {
    return new StoppedEstimateRepositoryImpl_Factory(partnersApiProvider);
  }

  public static StoppedEstimateRepositoryImpl newInstance(PartnersApi partnersApi) {
    return new StoppedEstimateRepositoryImpl(partnersApi);
  }
}
