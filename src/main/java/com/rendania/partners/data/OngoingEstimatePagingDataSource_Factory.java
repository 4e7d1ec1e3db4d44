package com.rendania.partners.data;

import Ua.c_2;

import com.rendania.partners.model.SearchResult;

import api.PartnersApi;

import xc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OngoingEstimatePagingDataSource_Factory implements c_2 {
  private final a_2 searchResultProvider;

  private final a_2 partnersApiProvider;

  // The order is searchResult, then partnersApi, the reverse of
  // CompletedEstimatePagingDataSource_Factory; both are a_2, so a mix-up compiles and fails only
  // when get() casts.
  public OngoingEstimatePagingDataSource_Factory(a_2 searchResultProvider,
      a_2 partnersApiProvider) {
    this.searchResultProvider = searchResultProvider;
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public OngoingEstimatePagingDataSource get() {
    // Each call builds a new data source, with nothing cached.
    return newInstance((SearchResult) searchResultProvider.get(), (PartnersApi) partnersApiProvider.get());
  }

  public static OngoingEstimatePagingDataSource_Factory create(
      a_2 searchResultProvider, a_2 partnersApiProvider) {
    return new OngoingEstimatePagingDataSource_Factory(searchResultProvider, partnersApiProvider);
  }

  public static OngoingEstimatePagingDataSource newInstance(SearchResult searchResult,
      PartnersApi partnersApi) {
    return new OngoingEstimatePagingDataSource(searchResult, partnersApi);
  }
}
