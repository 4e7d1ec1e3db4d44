/*
 * Supplies RemoteMainTabDataSource instances to Dagger; each get() call reads a PartnersApi from
 * the stored provider and wraps it in a newly constructed data source through newInstance.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteMainTabDataSource_Factory implements Factory {
  /**
   * Held unread until get(), which queries it afresh every time instead of caching its value.
   */
  private final Provider partnersApiProvider;

  public RemoteMainTabDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMainTabDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMainTabDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteMainTabDataSource_Factory(partnersApiProvider);
  }

  public static RemoteMainTabDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMainTabDataSource(partnersApi);
  }
}
