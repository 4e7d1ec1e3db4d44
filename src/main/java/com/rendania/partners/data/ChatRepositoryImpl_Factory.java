/*
 * Builds ChatRepositoryImpl instances for Dagger from a provider of ChatDataSource. Because the
 * Provider is raw, the type is checked only by the cast in get().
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
public final class ChatRepositoryImpl_Factory implements Factory {
  private final Provider chatDataSourceProvider;

  public ChatRepositoryImpl_Factory(Provider chatDataSourceProvider) {
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Each get() constructs a new repository. Whether those repositories share one data source
    // depends on what the provider returns.
    return newInstance((ChatDataSource) chatDataSourceProvider.get());
  }

  public static ChatRepositoryImpl_Factory create(Provider chatDataSourceProvider) {
    return new ChatRepositoryImpl_Factory(chatDataSourceProvider);
  }

  public static ChatRepositoryImpl newInstance(ChatDataSource dataSource) {
    return new ChatRepositoryImpl(dataSource);
  }
}
