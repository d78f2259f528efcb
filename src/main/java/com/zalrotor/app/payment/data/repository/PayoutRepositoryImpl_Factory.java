/*
 * Builds PayoutRepositoryImpl objects for Dagger from two providers, one for a SupabaseClient and
 * one for a DispatcherProvider. create stores both providers, and get pulls one value from each,
 * client first, then hands them to newInstance, which calls the constructor.
 */
package com.zalrotor.app.payment.data.repository;

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class PayoutRepositoryImpl_Factory implements Factory<PayoutRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private PayoutRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.supabaseProvider = supabaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PayoutRepositoryImpl get() {
    return newInstance(supabaseProvider.get(), dispatchersProvider.get());
  }

  public static PayoutRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new PayoutRepositoryImpl_Factory(supabaseProvider, dispatchersProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a repository without any
   * provider.
   */
  public static PayoutRepositoryImpl newInstance(SupabaseClient supabase,
      DispatcherProvider dispatchers) {
    return new PayoutRepositoryImpl(supabase, dispatchers);
  }
}
