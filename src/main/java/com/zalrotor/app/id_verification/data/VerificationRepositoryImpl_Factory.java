/*
 * Builds VerificationRepositoryImpl instances for Dagger from a provider of the SupabaseClient.
 * The private constructor keeps creation behind create. On each call, get asks the provider for a
 * client and passes it to newInstance, which calls the repository's constructor directly.
 */
package com.zalrotor.app.id_verification.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class VerificationRepositoryImpl_Factory implements Factory<VerificationRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private VerificationRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public VerificationRepositoryImpl get() {
    return newInstance(supabaseProvider.get());
  }

  public static VerificationRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseProvider) {
    return new VerificationRepositoryImpl_Factory(supabaseProvider);
  }

  public static VerificationRepositoryImpl newInstance(SupabaseClient supabase) {
    return new VerificationRepositoryImpl(supabase);
  }
}
