/*
 * Builds NoticeRepositoryImpl for Dagger from two raw providers, one for NoticeDataSource and one
 * for NoticePagingDataSource. Both are passed to the repository.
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
public final class NoticeRepositoryImpl_Factory implements Factory {
  private final Provider noticeDataSourceProvider;

  private final Provider noticePagingDataSourceProvider;

  // Both providers are Provider, so swapping these two compiles and fails only at the casts in get().
  public NoticeRepositoryImpl_Factory(Provider noticeDataSourceProvider,
      Provider noticePagingDataSourceProvider) {
    this.noticeDataSourceProvider = noticeDataSourceProvider;
    this.noticePagingDataSourceProvider = noticePagingDataSourceProvider;
  }

  @Override
  public NoticeRepositoryImpl get() {
    // Each call pulls both dependencies and constructs a new repository. The casts are the only
    // type checks and fail with ClassCastException on a mismatch.
    return newInstance((NoticeDataSource) noticeDataSourceProvider.get(),
        (NoticePagingDataSource) noticePagingDataSourceProvider.get());
  }

  public static NoticeRepositoryImpl_Factory create(Provider noticeDataSourceProvider,
      Provider noticePagingDataSourceProvider) {
    return new NoticeRepositoryImpl_Factory(noticeDataSourceProvider, noticePagingDataSourceProvider);
  }

  // The order matters: the notice data source comes first and the paging source second, matching
  // the constructor.
  public static NoticeRepositoryImpl newInstance(NoticeDataSource noticeDataSource,
      NoticePagingDataSource noticePagingDataSource) {
    return new NoticeRepositoryImpl(noticeDataSource, noticePagingDataSource);
  }
}
