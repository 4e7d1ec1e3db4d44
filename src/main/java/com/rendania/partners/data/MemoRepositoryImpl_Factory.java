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
public final class MemoRepositoryImpl_Factory implements c_2 {
  private final a_2 memoDataSourceProvider;

  public MemoRepositoryImpl_Factory(a_2 memoDataSourceProvider) {
    this.memoDataSourceProvider = memoDataSourceProvider;
  }

  @Override
  public MemoRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider returns a MemoDataSource, and each
    // call builds a new repository.
    return newInstance((MemoDataSource) memoDataSourceProvider.get());
  }

  public static MemoRepositoryImpl_Factory create(a_2 memoDataSourceProvider) {
    return new MemoRepositoryImpl_Factory(memoDataSourceProvider);
  }

  public static MemoRepositoryImpl newInstance(MemoDataSource dataSource) {
    return new MemoRepositoryImpl(dataSource);
  }
}
