/*
 * Creates RemoteProductDataSource instances for Dagger by fetching a PartnersApi from the held
 * provider on each get() call and constructing a new data source around it via newInstance.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteProductDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteProductDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteProductDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  /**
   * Same effect as the constructor; nothing is read from the provider until get() is called.
   */
  public static RemoteProductDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteProductDataSource_Factory(partnersApiProvider);
  }

  public static RemoteProductDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteProductDataSource(partnersApi);
  }
}
