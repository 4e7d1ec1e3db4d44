/*
 * Supplies RemoteLauncherDataSource instances to Dagger; get() takes a PartnersApi from the held
 * provider and passes it to newInstance, which returns a newly constructed data source each time.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteLauncherDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteLauncherDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteLauncherDataSource get() {
    // The cast is needed because the raw provider returns Object; a provider of any other type
    // makes it throw ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteLauncherDataSource_Factory create(
      Provider partnersApiProvider) {
    return new RemoteLauncherDataSource_Factory(partnersApiProvider);
  }

  public static RemoteLauncherDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteLauncherDataSource(partnersApi);
  }
}
