/*
 * Builds SavedItemRepositoryImpl objects for Dagger from a stored provider of the SupabaseClient.
 * create() wraps the provider once, and each get() asks it for a client and passes that client to
 * newInstance, which calls the constructor.
 */
package com.zalrotor.app.savedItems;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class SavedItemRepositoryImpl_Factory implements Factory<SavedItemRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private SavedItemRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public SavedItemRepositoryImpl get() {
    // Returns a new repository on every call, using the client the provider gives at call time.
    return newInstance(supabaseProvider.get());
  }

  public static SavedItemRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider) {
    return new SavedItemRepositoryImpl_Factory(supabaseProvider);
  }

  public static SavedItemRepositoryImpl newInstance(SupabaseClient supabase) {
    return new SavedItemRepositoryImpl(supabase);
  }
}
