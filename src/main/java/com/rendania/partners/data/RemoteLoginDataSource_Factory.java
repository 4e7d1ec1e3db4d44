/*
 * Builds RemoteLoginDataSource objects for Dagger by asking the stored provider for a PartnersApi
 * on each get() call and handing it to newInstance, which calls the constructor.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteLoginDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteLoginDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteLoginDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the provider is only stored here and not invoked until
   * get().
   */
  public static RemoteLoginDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteLoginDataSource_Factory(partnersApiProvider);
  }

  public static RemoteLoginDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteLoginDataSource(partnersApi);
  }
}
