/*
 * Builds StoppedEstimatePagingDataSource objects for Dagger from two inputs: on each get() call it
 * reads a PartnersApi from one provider and a SearchResult from the other, then passes both to
 * newInstance, which constructs a new paging source.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import com.rendania.partners.model.SearchResult;

import javax.inject.Provider;

public final class StoppedEstimatePagingDataSource_Factory implements Factory {
  private final Provider partnersApiProvider;

  private final Provider searchResultProvider;

  /**
   * Both providers are only stored here; neither is invoked until get() runs.
   */
  public StoppedEstimatePagingDataSource_Factory(Provider partnersApiProvider,
      Provider searchResultProvider) {
    this.partnersApiProvider = partnersApiProvider;
    this.searchResultProvider = searchResultProvider;
  }

  @Override
  public StoppedEstimatePagingDataSource get() {
    // Evaluates the API provider before the search-result provider, following Java's left-to-right
    // argument order; either cast throws ClassCastException if its provider supplies the wrong
    // type, and both providers are queried again on every call.
    return newInstance((PartnersApi) partnersApiProvider.get(),
        (SearchResult) searchResultProvider.get());
  }

  public static StoppedEstimatePagingDataSource_Factory create(
      Provider partnersApiProvider, Provider searchResultProvider) {
    return new StoppedEstimatePagingDataSource_Factory(partnersApiProvider, searchResultProvider);
  }

  public static StoppedEstimatePagingDataSource newInstance(PartnersApi partnersApi,
      SearchResult searchResult) {
    return new StoppedEstimatePagingDataSource(partnersApi, searchResult);
  }
}
