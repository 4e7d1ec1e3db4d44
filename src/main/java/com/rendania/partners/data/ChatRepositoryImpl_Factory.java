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
public final class ChatRepositoryImpl_Factory implements c_2 {
  private final a_2 chatDataSourceProvider;

  public ChatRepositoryImpl_Factory(a_2 chatDataSourceProvider) {
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider yields a ChatDataSource, and each
    // call builds a fresh ChatRepositoryImpl.
    return newInstance((ChatDataSource) chatDataSourceProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(a_2 chatDataSourceProvider) {
    return new ChatRepositoryImpl_Factory(chatDataSourceProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatDataSource dataSource) {
    return new ChatRepositoryImpl(dataSource);
  }
}
