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
public final class NewsPagingDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public NewsPagingDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public NewsPagingDataSource get() {
    // The cast throws ClassCastException unless the provider returns a PartnersApi, and a new data
    // source is built per call.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static NewsPagingDataSource_Factory create(a_2 partnersApiProvider) {
    return new NewsPagingDataSource_Factory(partnersApiProvider);
  }

  public static NewsPagingDataSource newInstance(PartnersApi partnersApi) {
    return new NewsPagingDataSource(partnersApi);
  }
}
