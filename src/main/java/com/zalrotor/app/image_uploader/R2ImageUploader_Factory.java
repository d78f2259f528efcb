/*
 * Supplies R2ImageUploader instances to Dagger by pulling a SupabaseClient, an Android Context and
 * a CoroutineDispatchers value from three providers. create wraps the providers. get resolves all
 * three on every call and hands them to newInstance, which calls the uploader's constructor
 * directly.
 */
package com.zalrotor.app.image_uploader;

import android.content.Context;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class R2ImageUploader_Factory implements Factory<R2ImageUploader> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private R2ImageUploader_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    this.supabaseProvider = supabaseProvider;
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public R2ImageUploader get() {
    // The arguments are resolved in the constructor's parameter order. Each provider is queried
    // per call, so the factory itself stores only providers, never built instances.
    return newInstance(supabaseProvider.get(), contextProvider.get(), dispatchersProvider.get());
  }

  public static R2ImageUploader_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
    return new R2ImageUploader_Factory(supabaseProvider, contextProvider, dispatchersProvider);
  }

  public static R2ImageUploader newInstance(SupabaseClient supabase, Context context,
      CoroutineDispatchers dispatchers) {
    return new R2ImageUploader(supabase, context, dispatchers);
  }
}
