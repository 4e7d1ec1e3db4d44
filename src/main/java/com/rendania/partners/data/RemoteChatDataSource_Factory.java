/*
 * Builds RemoteChatDataSource objects for Dagger: get() asks the held provider for a PartnersApi
 * and hands it to newInstance, which calls the constructor, so each call yields a new data source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

public final class RemoteChatDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  public RemoteChatDataSource_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteChatDataSource get() {
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  /**
   * Static twin of the constructor; both only store the provider, which is not read until get()
   * runs.
   */
  public static RemoteChatDataSource_Factory create(Provider partnersApiProvider) {
    return new RemoteChatDataSource_Factory(partnersApiProvider);
  }

  public static RemoteChatDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteChatDataSource(partnersApi);
  }
}
