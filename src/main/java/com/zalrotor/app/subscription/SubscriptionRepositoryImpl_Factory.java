/*
 * Builds SubscriptionRepositoryImpl objects for Dagger from a SupabaseClient provider. create()
 * wraps the provider in a new factory. Every get() asks the provider for a client before it builds
 * a new repository around that client.
 */
package com.zalrotor.app.subscription;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class SubscriptionRepositoryImpl_Factory implements Factory<SubscriptionRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private SubscriptionRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public SubscriptionRepositoryImpl get() {
    return newInstance(supabaseProvider.get());
  }

  public static SubscriptionRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider) {
    return new SubscriptionRepositoryImpl_Factory(supabaseProvider);
  }

  /**
   * Builds a repository from a client the caller already holds, without going through any
   * provider.
   */
  public static SubscriptionRepositoryImpl newInstance(SupabaseClient supabase) {
    return new SubscriptionRepositoryImpl(supabase);
  }
}
