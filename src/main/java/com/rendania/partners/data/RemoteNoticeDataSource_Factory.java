/*
 * Builds RemoteNoticeDataSource objects for Dagger; get() pulls a PartnersApi from the stored
 * provider every time and passes it to newInstance, which returns a fresh data source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteNoticeDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteNoticeDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteNoticeDataSource get() {
    // The raw provider returns Object, so this cast throws ClassCastException if the supplied
    // value is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteNoticeDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteNoticeDataSource_Factory(partnersApiProvider);
  }

  public static RemoteNoticeDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteNoticeDataSource(partnersApi);
  }
}
