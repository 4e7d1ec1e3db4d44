/*
 * Supplies OngoingEstimatePagingDataSource objects to Dagger, built from a SearchResult and a
 * PartnersApi taken from raw providers.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import com.rendania.partners.model.SearchResult;

import api.PartnersApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OngoingEstimatePagingDataSource_Factory implements Factory {
  private final Provider searchResultProvider;

  private final Provider partnersApiProvider;

  // The order is searchResult, then partnersApi, the reverse of
  // CompletedEstimatePagingDataSource_Factory; both are Provider, so a mix-up compiles and fails only
  // when get() casts.
  public OngoingEstimatePagingDataSource_Factory(Provider searchResultProvider,
      Provider partnersApiProvider) {
    this.searchResultProvider = searchResultProvider;
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public OngoingEstimatePagingDataSource get() {
    // Both providers are consulted on every call and a new paging source is built. A wrong type
    // surfaces as ClassCastException at these casts.
    return newInstance((SearchResult) searchResultProvider.get(), (PartnersApi) partnersApiProvider.get());
  }

  public static OngoingEstimatePagingDataSource_Factory create(
      Provider searchResultProvider, Provider partnersApiProvider) {
    return new OngoingEstimatePagingDataSource_Factory(searchResultProvider, partnersApiProvider);
  }

  // Takes the search result first and the api second, so call sites copied from the
  // completed-estimate factory must swap their arguments.
  public static OngoingEstimatePagingDataSource newInstance(SearchResult searchResult,
      PartnersApi partnersApi) {
    return new OngoingEstimatePagingDataSource(searchResult, partnersApi);
  }
}
