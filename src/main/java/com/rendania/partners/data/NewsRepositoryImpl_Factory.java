package com.rendania.partners.data;

import Ua.c_2;

import xc.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NewsRepositoryImpl_Factory implements c_2 {
  private final a_2 newsPagingDataSourceProvider;

  public NewsRepositoryImpl_Factory(a_2 newsPagingDataSourceProvider) {
    this.newsPagingDataSourceProvider = newsPagingDataSourceProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider yields a NewsPagingDataSource, and
    // each call builds a new repository with none cached.
    return newInstance((NewsPagingDataSource) newsPagingDataSourceProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(
      a_2 newsPagingDataSourceProvider) {
    return new NewsRepositoryImpl_Factory(newsPagingDataSourceProvider);
  }

  public static NewsRepositoryImpl newInstance(NewsPagingDataSource dataSource) {
    return new NewsRepositoryImpl(dataSource);
  }
}
