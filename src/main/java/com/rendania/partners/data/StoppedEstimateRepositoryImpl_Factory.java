/*
 * Creates StoppedEstimateRepositoryImpl objects for Dagger; unlike the other repository factories
 * here it feeds a PartnersApi, not a data source, from its provider into newInstance, producing a
 * new repository on each get() call.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class StoppedEstimateRepositoryImpl_Factory implements Factory {
  private final Provider partnersApiProvider;

  public StoppedEstimateRepositoryImpl_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public StoppedEstimateRepositoryImpl get() {
    // Casts the raw provider's Object result, so a non-PartnersApi value fails here with
    // ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static StoppedEstimateRepositoryImpl_Factory create(
      Provider partnersApiProvider) {
    return new StoppedEstimateRepositoryImpl_Factory(partnersApiProvider);
  }

  public static StoppedEstimateRepositoryImpl newInstance(PartnersApi partnersApi) {
    return new StoppedEstimateRepositoryImpl(partnersApi);
  }
}
