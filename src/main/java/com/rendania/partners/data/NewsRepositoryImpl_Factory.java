/*
 * Provides NewsRepositoryImpl to Dagger, handing it a NewsPagingDataSource obtained from a raw
 * provider.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewsRepositoryImpl_Factory implements Factory {
  private final Provider newsPagingDataSourceProvider;

  public NewsRepositoryImpl_Factory(Provider newsPagingDataSourceProvider) {
    this.newsPagingDataSourceProvider = newsPagingDataSourceProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    // The repository receives the paging source itself, not the api. Each get() constructs a new
    // repository, and a wrong provider type fails here with ClassCastException.
    return newInstance((NewsPagingDataSource) newsPagingDataSourceProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(
      Provider newsPagingDataSourceProvider) {
    return new NewsRepositoryImpl_Factory(newsPagingDataSourceProvider);
  }

  // Direct construction path for callers that already hold a paging source.
  public static NewsRepositoryImpl newInstance(NewsPagingDataSource dataSource) {
    return new NewsRepositoryImpl(dataSource);
  }
}
