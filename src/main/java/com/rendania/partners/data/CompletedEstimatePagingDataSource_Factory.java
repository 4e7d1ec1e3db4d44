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
public final class CompletedEstimatePagingDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  private final a_2 searchResultProvider;

  // Both providers share the type a_2, so passing them in swapped order compiles and fails only at
  // the casts in get().
  public CompletedEstimatePagingDataSource_Factory(a_2 partnersApiProvider,
      a_2 searchResultProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.searchResultProvider = searchResultProvider;
  }

  @Override
  public CompletedEstimatePagingDataSource get() {
    // Every call builds a new data source from whatever both providers return at that moment.
    return newInstance((PartnersApi) partnersApiProvider.get(), (SearchResult) searchResultProvider.get());
  }

  public static CompletedEstimatePagingDataSource_Factory create(
      a_2 partnersApiProvider, a_2 searchResultProvider) {
    return new CompletedEstimatePagingDataSource_Factory(partnersApiProvider, searchResultProvider);
  }

  public static CompletedEstimatePagingDataSource newInstance(PartnersApi partnersApi,
      SearchResult searchResult) {
    return new CompletedEstimatePagingDataSource(partnersApi, searchResult);
  }
}
