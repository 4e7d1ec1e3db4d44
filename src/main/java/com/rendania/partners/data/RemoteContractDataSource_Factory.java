/*
 * Supplies RemoteContractDataSource instances to Dagger by fetching a PartnersApi from the stored
 * provider on each get() call and wrapping it in a new data source through newInstance.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteContractDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteContractDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteContractDataSource get() {
    // The raw provider yields Object; if it hands back something other than a PartnersApi, this
    // cast fails with ClassCastException before any data source is made.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteContractDataSource_Factory create(
      Provider partnersApiProvider) {
    return new RemoteContractDataSource_Factory(partnersApiProvider);
  }

  public static RemoteContractDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteContractDataSource(partnersApi);
  }
}
