/*
 * Produces RemoteEventDataSource objects for Dagger: each get() call pulls a PartnersApi from the
 * stored provider and constructs a new data source around it via newInstance.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteEventDataSource_Factory implements Factory {
  /**
   * Stored unread at construction; it is consulted again on every get() call rather than once.
   */
  private final Provider partnersApiProvider;

  public RemoteEventDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteEventDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteEventDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteEventDataSource_Factory(partnersApiProvider);
  }

  public static RemoteEventDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteEventDataSource(partnersApi);
  }
}
