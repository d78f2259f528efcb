/*
 * Supplies a SupabaseImageUrlManager by taking a SupabaseClient from its provider and passing it
 * to RemoteModule.INSTANCE.provideImageUrlManager. get does the lookup on each call, while the
 * static provideImageUrlManager lets a caller that already holds a client skip the provider.
 */
package com.zalrotor.app.di;

import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class RemoteModule_ProvideImageUrlManagerFactory implements Factory<SupabaseImageUrlManager> {
  private final Provider<SupabaseClient> supabaseProvider;

  private RemoteModule_ProvideImageUrlManagerFactory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public SupabaseImageUrlManager get() {
    return provideImageUrlManager(supabaseProvider.get());
  }

  public static RemoteModule_ProvideImageUrlManagerFactory create(
      Provider<SupabaseClient> supabaseProvider) {
    return new RemoteModule_ProvideImageUrlManagerFactory(supabaseProvider);
  }

  public static SupabaseImageUrlManager provideImageUrlManager(SupabaseClient supabase) {
    // checkNotNullFromProvides throws if the module returns null, so a null manager never reaches
    // injected code.
    return Preconditions.checkNotNullFromProvides(RemoteModule.INSTANCE.provideImageUrlManager(supabase));
  }
}
