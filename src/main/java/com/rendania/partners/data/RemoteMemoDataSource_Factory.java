/*
 * Produces RemoteMemoDataSource objects for Dagger: get() asks the held provider for a PartnersApi
 * and hands it to newInstance, which constructs a new data source on each call.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteMemoDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteMemoDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMemoDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMemoDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteMemoDataSource_Factory(partnersApiProvider);
  }

  /**
   * Bypasses the provider, letting a caller that already has a PartnersApi build the data source
   * with the same constructor.
   */
  public static RemoteMemoDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMemoDataSource(partnersApi);
  }
}
