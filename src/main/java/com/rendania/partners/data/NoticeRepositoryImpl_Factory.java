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
public final class NoticeRepositoryImpl_Factory implements c_2 {
  private final a_2 noticeDataSourceProvider;

  private final a_2 noticePagingDataSourceProvider;

  // Both providers are a_2, so swapping these two compiles and fails only at the casts in get().
  public NoticeRepositoryImpl_Factory(a_2 noticeDataSourceProvider,
      a_2 noticePagingDataSourceProvider) {
    this.noticeDataSourceProvider = noticeDataSourceProvider;
    this.noticePagingDataSourceProvider = noticePagingDataSourceProvider;
  }

  @Override
  public NoticeRepositoryImpl get() {
    // Both data sources are fetched anew on each call, in constructor order.
    return newInstance((NoticeDataSource) noticeDataSourceProvider.get(),
        (NoticePagingDataSource) noticePagingDataSourceProvider.get());
  }

  public static NoticeRepositoryImpl_Factory create(a_2 noticeDataSourceProvider,
      a_2 noticePagingDataSourceProvider) {
    return new NoticeRepositoryImpl_Factory(noticeDataSourceProvider, noticePagingDataSourceProvider);
  }

  public static NoticeRepositoryImpl newInstance(NoticeDataSource noticeDataSource,
      NoticePagingDataSource noticePagingDataSource) {
    return new NoticeRepositoryImpl(noticeDataSource, noticePagingDataSource);
  }
}
