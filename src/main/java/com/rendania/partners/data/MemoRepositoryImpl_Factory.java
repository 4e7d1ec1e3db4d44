/*
 * Provides MemoRepositoryImpl to Dagger, wrapping the MemoDataSource obtained from a raw provider.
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
public final class MemoRepositoryImpl_Factory implements Factory {
  private final Provider memoDataSourceProvider;

  public MemoRepositoryImpl_Factory(Provider memoDataSourceProvider) {
    this.memoDataSourceProvider = memoDataSourceProvider;
  }

  @Override
  public MemoRepositoryImpl get() {
    // Every call constructs a new repository. A provider of another type fails at this cast with
    // ClassCastException.
    return newInstance((MemoDataSource) memoDataSourceProvider.get());
  }

  public static MemoRepositoryImpl_Factory create(Provider memoDataSourceProvider) {
    return new MemoRepositoryImpl_Factory(memoDataSourceProvider);
  }

  // Direct construction from a MemoDataSource already held by the caller.
  public static MemoRepositoryImpl newInstance(MemoDataSource dataSource) {
    return new MemoRepositoryImpl(dataSource);
  }
}
