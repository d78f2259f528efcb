/*
 * Builds CommunityRepositoryImpl instances whose only dependency is a Supabase client. create()
 * stores the provider, and get() resolves it and passes it to newInstance().
 */
package com.zalrotor.app.community.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class CommunityRepositoryImpl_Factory implements Factory<CommunityRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseClientProvider;

  private CommunityRepositoryImpl_Factory(Provider<SupabaseClient> supabaseClientProvider) {
    this.supabaseClientProvider = supabaseClientProvider;
  }

  @Override
  public CommunityRepositoryImpl get() {
    // A fresh repository is built per call; whether the client is shared depends on the provider's
    // scope.
    return newInstance(supabaseClientProvider.get());
  }

  public static CommunityRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseClientProvider) {
    return new CommunityRepositoryImpl_Factory(supabaseClientProvider);
  }

  public static CommunityRepositoryImpl newInstance(SupabaseClient supabaseClient) {
    return new CommunityRepositoryImpl(supabaseClient);
  }
}
