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
public final class NoticePagingDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public NoticePagingDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public NoticePagingDataSource get() {
    // The cast throws ClassCastException unless the provider returns a PartnersApi, and a new data
    // source is built per call.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static NoticePagingDataSource_Factory create(a_2 partnersApiProvider) {
    return new NoticePagingDataSource_Factory(partnersApiProvider);
  }

  public static NoticePagingDataSource newInstance(PartnersApi partnersApi) {
    return new NoticePagingDataSource(partnersApi);
  }
}
