/*
 * Provides LoginRepositoryImpl to Dagger, wrapping the LoginDataSource obtained from a raw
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
public final class LoginRepositoryImpl_Factory implements Factory {
  private final Provider loginDataSourceProvider;

  public LoginRepositoryImpl_Factory(Provider loginDataSourceProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // A fresh repository results from every call. A provider of the wrong type fails here with
    // ClassCastException, since this cast is the only check.
    return newInstance((LoginDataSource) loginDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider loginDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(loginDataSourceProvider);
  }

  // Constructs the repository directly from a data source, without going through a provider.
  public static LoginRepositoryImpl newInstance(LoginDataSource dataSource) {
    return new LoginRepositoryImpl(dataSource);
  }
}
