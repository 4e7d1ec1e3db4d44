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
public final class OngoingRepositoryImpl_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public OngoingRepositoryImpl_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public OngoingRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider returns a PartnersApi, and each call
    // builds a new repository.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static OngoingRepositoryImpl_Factory create(a_2 partnersApiProvider) {
    return new OngoingRepositoryImpl_Factory(partnersApiProvider);
  }

  public static OngoingRepositoryImpl newInstance(PartnersApi partnersApi) {
    return new OngoingRepositoryImpl(partnersApi);
  }
}
