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
public final class LoginRepositoryImpl_Factory implements c_2 {
  private final a_2 loginDataSourceProvider;

  public LoginRepositoryImpl_Factory(a_2 loginDataSourceProvider) {
    this.loginDataSourceProvider = loginDataSourceProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The cast throws ClassCastException unless the provider yields a LoginDataSource, and each
    // call builds a new repository.
    return newInstance((LoginDataSource) loginDataSourceProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(a_2 loginDataSourceProvider) {
    return new LoginRepositoryImpl_Factory(loginDataSourceProvider);
  }

  public static LoginRepositoryImpl newInstance(LoginDataSource dataSource) {
    return new LoginRepositoryImpl(dataSource);
  }
}
