/*
 * Supplies Dagger with CompletedEstimatePagingDataSource objects built from a PartnersApi and a
 * SearchResult, both pulled from raw providers when get() runs.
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
public final class CompletedEstimatePagingDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  private final Provider searchResultProvider;

  // Both providers share the type Provider, so passing them in swapped order compiles and fails only at
  // the casts in get().
  public CompletedEstimatePagingDataSource_Factory(Provider partnersApiProvider,
      Provider searchResultProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.searchResultProvider = searchResultProvider;
  }

  @Override
  public CompletedEstimatePagingDataSource get() {
    // Each call fetches both dependencies again and constructs a fresh paging source. A provider
    // that yields the wrong type raises ClassCastException here rather than when the factory is
    // created.
    return newInstance((PartnersApi) partnersApiProvider.get(), (SearchResult) searchResultProvider.get());
  }

  public static CompletedEstimatePagingDataSource_Factory create(
      Provider partnersApiProvider, Provider searchResultProvider) {
    return new CompletedEstimatePagingDataSource_Factory(partnersApiProvider, searchResultProvider);
  }

  // Lets callers that already hold both objects skip the providers. The argument order is the api
  // first, then the search result.
  public static CompletedEstimatePagingDataSource newInstance(PartnersApi partnersApi,
      SearchResult searchResult) {
    return new CompletedEstimatePagingDataSource(partnersApi, searchResult);
  }
}
