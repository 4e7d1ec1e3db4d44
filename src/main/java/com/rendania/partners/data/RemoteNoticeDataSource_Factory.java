package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

public final class RemoteNoticeDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  public RemoteNoticeDataSource_Factory(a_2 partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public RemoteNoticeDataSource get() {
    // Every call builds a fresh RemoteNoticeDataSource. The cast throws ClassCastException if the
    // provider field returns something that is not a PartnersApi.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static RemoteNoticeDataSource_Factory create(a_2 partnersApiProvider) {
    return new RemoteNoticeDataSource_Factory(partnersApiProvider);
  }

  public static RemoteNoticeDataSource newInstance(PartnersApi partnersApi) {
    return new RemoteNoticeDataSource(partnersApi);
  }
}
