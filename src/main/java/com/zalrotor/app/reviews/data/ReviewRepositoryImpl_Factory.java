/*
 * Builds ReviewRepositoryImpl objects for Dagger from a stored provider of the SupabaseClient.
 * create() wraps the provider once, and each get() asks it for a client and passes that client to
 * newInstance, which calls the constructor.
 */
package com.zalrotor.app.reviews.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ReviewRepositoryImpl_Factory implements Factory<ReviewRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private ReviewRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public ReviewRepositoryImpl get() {
    // Returns a new repository on every call, using the client the provider gives at call time.
    return newInstance(supabaseProvider.get());
  }

  public static ReviewRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider) {
    return new ReviewRepositoryImpl_Factory(supabaseProvider);
  }

  public static ReviewRepositoryImpl newInstance(SupabaseClient supabase) {
    return new ReviewRepositoryImpl(supabase);
  }
}
