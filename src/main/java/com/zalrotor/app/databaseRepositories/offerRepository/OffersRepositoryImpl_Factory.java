/*
 * Builds OffersRepositoryImpl objects from a Supabase client and a CoroutineDispatchers holder,
 * each kept as a Provider. create() stores the two providers. get() resolves both and passes them
 * to newInstance(), which calls the constructor with the client first and the dispatchers second.
 */
package com.zalrotor.app.databaseRepositories.offerRepository;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class OffersRepositoryImpl_Factory implements Factory<OffersRepositoryImpl> {
  private final Provider<SupabaseClient> clientProvider;

  private final Provider<CoroutineDispatchers> dispatcherProvider;

  /**
   * Private, so create() is the only way in; the providers are stored but not called, so nothing
   * is built yet.
   */
  private OffersRepositoryImpl_Factory(Provider<SupabaseClient> clientProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    this.clientProvider = clientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OffersRepositoryImpl get() {
    // Resolves both providers again on every call and constructs a new repository, so this factory
    // never returns an earlier instance itself.
    return newInstance(clientProvider.get(), dispatcherProvider.get());
  }

  public static OffersRepositoryImpl_Factory create(Provider<SupabaseClient> clientProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    return new OffersRepositoryImpl_Factory(clientProvider, dispatcherProvider);
  }

  /**
   * Lets code that already holds a client and dispatchers build the repository directly, without
   * providers.
   */
  public static OffersRepositoryImpl newInstance(SupabaseClient client,
      CoroutineDispatchers dispatcher) {
    return new OffersRepositoryImpl(client, dispatcher);
  }
}
