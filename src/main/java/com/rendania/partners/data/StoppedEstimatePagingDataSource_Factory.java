package com.rendania.partners.data;

import Ua.c_2;

import api.PartnersApi;

import com.rendania.partners.model.SearchResult;

import xc.a_2;

public final class StoppedEstimatePagingDataSource_Factory implements c_2 {
  private final a_2 partnersApiProvider;

  private final a_2 searchResultProvider;

  public StoppedEstimatePagingDataSource_Factory(a_2 partnersApiProvider,
      a_2 searchResultProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.searchResultProvider = searchResultProvider;
  }

  @Override
  public StoppedEstimatePagingDataSource get() {
    // Both provider fields are read on every call, the api first and then the search result, to
    // build a fresh paging source. Either cast can throw ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get(),
        (SearchResult) searchResultProvider.get());
  }

  public static StoppedEstimatePagingDataSource_Factory create(
      a_2 partnersApiProvider, a_2 searchResultProvider) {
    return new StoppedEstimatePagingDataSource_Factory(partnersApiProvider, searchResultProvider);
  }

  /**
   * The argument order follows the constructor: the api first, then the search result.
   */
  public static StoppedEstimatePagingDataSource newInstance(PartnersApi partnersApi,
      SearchResult searchResult) {
    return new StoppedEstimatePagingDataSource(partnersApi, searchResult);
  }
}
