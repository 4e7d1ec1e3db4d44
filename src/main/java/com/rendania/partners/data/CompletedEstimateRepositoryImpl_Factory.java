package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CompletedEstimateRepositoryImpl_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public CompletedEstimateRepositoryImpl_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public CompletedEstimateRepositoryImpl get() {
    // Casts the provider's result to PartnersApi, throwing ClassCastException on any other type;
    // nothing is cached, so each call builds a new repository.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static CompletedEstimateRepositoryImpl_Factory create(
      a_2 partnersApiProvider) {
    return new CompletedEstimateRepositoryImpl_Factory(partnersApiProvider);
  }

  public static CompletedEstimateRepositoryImpl newInstance(PartnersApi partnersApi) {
    return new CompletedEstimateRepositoryImpl(partnersApi);
  }
}
