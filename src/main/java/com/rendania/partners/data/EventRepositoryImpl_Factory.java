package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import xc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventRepositoryImpl_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  private final a_2 eventDataSourceProvider;

  // The order is PartnersApi, then EventDataSource; both providers are a_2, so a swap compiles and
  // fails only at the casts.
  public EventRepositoryImpl_Factory(a_2 partnersApiProvider,
      a_2 eventDataSourceProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Both providers are queried on every call, and nothing is cached.
    return newInstance((PartnersApi) partnersApiProvider.get(), (EventDataSource) eventDataSourceProvider.get());
  }

  public static EventRepositoryImpl_Factory create(a_2 partnersApiProvider,
      a_2 eventDataSourceProvider) {
    return new EventRepositoryImpl_Factory(partnersApiProvider, eventDataSourceProvider);
  }

  public static EventRepositoryImpl newInstance(PartnersApi partnersApi,
      EventDataSource dataSource) {
    return new EventRepositoryImpl(partnersApi, dataSource);
  }
}
