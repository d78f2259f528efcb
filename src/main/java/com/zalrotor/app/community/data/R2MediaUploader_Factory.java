/*
 * Builds R2MediaUploader instances from a Supabase client and an Android Context. create() stores
 * both providers. Each get() resolves them again and passes them, client first, to newInstance(),
 * which calls the constructor directly.
 */
package com.zalrotor.app.community.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class R2MediaUploader_Factory implements Factory<R2MediaUploader> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<Context> contextProvider;

  private R2MediaUploader_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider) {
    this.supabaseProvider = supabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public R2MediaUploader get() {
    // Resolves both providers on every call, so a new uploader is built each time; any sharing of
    // the client or context comes from how those providers are scoped.
    return newInstance(supabaseProvider.get(), contextProvider.get());
  }

  public static R2MediaUploader_Factory create(Provider<SupabaseClient> supabaseProvider,
      Provider<Context> contextProvider) {
    return new R2MediaUploader_Factory(supabaseProvider, contextProvider);
  }

  public static R2MediaUploader newInstance(SupabaseClient supabase, Context context) {
    return new R2MediaUploader(supabase, context);
  }
}
