/*
 * Creates RemoteMainDataSource objects for Dagger: get() fetches a PartnersApi from the provider
 * and passes it to newInstance, so every call returns a separate data source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteMainDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteMainDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteMainDataSource get() {
    // Casts the raw provider's Object result; a wrong supplied type surfaces here as
    // ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteMainDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteMainDataSource_Factory(partnersApiProvider);
  }

  public static RemoteMainDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteMainDataSource(partnersApi);
  }
}
