/*
 * Creates NewsPagingDataSource objects for Dagger from a raw PartnersApi provider.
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
public final class NewsPagingDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public NewsPagingDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public NewsPagingDataSource get() {
    // Each call returns a distinct paging source object. The cast is the only type check on the
    // provider and throws ClassCastException on a mismatch.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static NewsPagingDataSource_Factory create(Provider partnersApiProvider) {
    return new NewsPagingDataSource_Factory(partnersApiProvider);
  }

  // Direct construction path that takes the api itself.
  public static NewsPagingDataSource newInstance(PartnersApi partnersApi) {
    return new NewsPagingDataSource(partnersApi);
  }
}
