/*
 * Builds EventRepositoryImpl for Dagger from two raw providers, one for PartnersApi and one for
 * EventDataSource. The repository receives both the api and the data source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventRepositoryImpl_Factory implements Factory {
  private final Provider partnersApiProvider;

  private final Provider eventDataSourceProvider;

  // The order is PartnersApi, then EventDataSource; both providers are Provider, so a swap compiles and
  // fails only at the casts.
  public EventRepositoryImpl_Factory(Provider partnersApiProvider,
      Provider eventDataSourceProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.eventDataSourceProvider = eventDataSourceProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Both providers are queried on every call and a new repository is constructed. A provider
    // yielding the wrong type surfaces as ClassCastException at these casts.
    return newInstance((PartnersApi) partnersApiProvider.get(), (EventDataSource) eventDataSourceProvider.get());
  }

  public static EventRepositoryImpl_Factory create(Provider partnersApiProvider,
      Provider eventDataSourceProvider) {
    return new EventRepositoryImpl_Factory(partnersApiProvider, eventDataSourceProvider);
  }

  // The argument order matches the constructor: the api first, then the data source.
  public static EventRepositoryImpl newInstance(PartnersApi partnersApi,
      EventDataSource dataSource) {
    return new EventRepositoryImpl(partnersApi, dataSource);
  }
}
