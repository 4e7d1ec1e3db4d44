/*
 * Creates RemoteEstimateDataSource objects for Dagger; get() reads a PartnersApi from the provider
 * each time and feeds it to newInstance, which constructs a fresh data source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteEstimateDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteEstimateDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteEstimateDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteEstimateDataSource_Factory create(
      Provider partnersApiProvider) {
    return new RemoteEstimateDataSource_Factory(partnersApiProvider);
  }

  /**
   * Skips the provider entirely, so a caller already holding a PartnersApi can build the data
   * source directly with the same constructor get() uses.
   */
  public static RemoteEstimateDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteEstimateDataSource(partnersApi);
  }
}
