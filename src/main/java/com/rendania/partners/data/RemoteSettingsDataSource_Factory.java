/*
 * Supplies RemoteSettingsDataSource objects to Dagger: get() obtains a PartnersApi from the stored
 * provider and hands it to newInstance, which calls the constructor, so each call yields a
 * separate instance.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteSettingsDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteSettingsDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteSettingsDataSource get() {
    // Casting is required because the provider is raw; a provider of another type fails here with
    // ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteSettingsDataSource_Factory create(
      Provider partnersApiProvider) {
    return new RemoteSettingsDataSource_Factory(partnersApiProvider);
  }

  public static RemoteSettingsDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteSettingsDataSource(partnersApi);
  }
}
