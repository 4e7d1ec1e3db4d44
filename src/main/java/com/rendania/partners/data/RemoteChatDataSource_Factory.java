package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteChatDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteChatDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteChatDataSource get() {
    // Every call builds a fresh RemoteChatDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteChatDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteChatDataSource_Factory(partnersApiProvider);
  }

  public static RemoteChatDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteChatDataSource(partnersApi);
  }
}
