/*
 * Creates CompletedEstimateRepositoryImpl for Dagger, passing it the PartnersApi taken from a raw
 * provider.
 */
package com.rendania.partners.data;

import dagger.internal.Factory;

import api.PartnersApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CompletedEstimateRepositoryImpl_Factory implements Factory {
  private final Provider partnersApiProvider;

  public CompletedEstimateRepositoryImpl_Factory(Provider partnersApiProvider) {
    this.partnersApiProvider = partnersApiProvider;
  }

  @Override
  public CompletedEstimateRepositoryImpl get() {
    // A new repository is built on every get(). A provider that returns something other than
    // PartnersApi fails here with ClassCastException.
    return newInstance((PartnersApi) partnersApiProvider.get());
  }

  public static CompletedEstimateRepositoryImpl_Factory create(
      Provider partnersApiProvider) {
    return new CompletedEstimateRepositoryImpl_Factory(partnersApiProvider);
  }

  // Lets callers build the repository directly from an api they already hold, without a provider.
  public static CompletedEstimateRepositoryImpl newInstance(PartnersApi partnersApi) {
    return new CompletedEstimateRepositoryImpl(partnersApi);
  }
}
