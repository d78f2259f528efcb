/*
 * Creates OrderRepositoryImpl objects for Dagger from a SupabaseClient provider and a
 * CoroutineScope provider. create stores both providers. get resolves them in constructor order
 * and passes them through newInstance, which can also build a repository directly when both values
 * are already available.
 */
package com.zalrotor.app.order_and_checkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import kotlinx.coroutines.CoroutineScope;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  /**
   * Supplies the scope the repository receives as applicationScope; its lifetime comes from the
   * binding behind this provider, not from this factory.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private OrderRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.supabaseProvider = supabaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public OrderRepositoryImpl get() {
    return newInstance(supabaseProvider.get(), applicationScopeProvider.get());
  }

  public static OrderRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new OrderRepositoryImpl_Factory(supabaseProvider, applicationScopeProvider);
  }

  public static OrderRepositoryImpl newInstance(SupabaseClient supabase,
      CoroutineScope applicationScope) {
    return new OrderRepositoryImpl(supabase, applicationScope);
  }
}
