/*
 * Creates EventPagingDataSource objects for Dagger from a raw PartnersApi provider.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventPagingDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public EventPagingDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public EventPagingDataSource get() {
    // Each call returns a distinct paging source object. The PartnersApi cast is the only type
    // check and throws ClassCastException on a mismatch.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static EventPagingDataSource_Factory create(Provider partnersApiProvider) {
    return new EventPagingDataSource_Factory(partnersApiProvider);
  }

  // Direct construction path that takes the api itself.
  public static EventPagingDataSource newInstance(PartnersApi partnersApi) {
    return new EventPagingDataSource(partnersApi);
  }
}
