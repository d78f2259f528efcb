/*
 * Builds ViewItemRepositoryImpl instances from a Supabase client and a CoroutineDispatchers value.
 * create() wraps the two providers in a factory. get() resolves both and passes them to
 * newInstance(), which calls the constructor directly, so code that already holds both values can
 * skip the providers.
 */
package com.zalrotor.app.public_product_section.public_product_display.data;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ViewItemRepositoryImpl_Factory implements Factory<ViewItemRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private ViewItemRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.supabaseProvider = supabaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ViewItemRepositoryImpl get() {
    // Both providers are resolved again on each call and nothing is cached here, so whether the
    // client is shared depends on the providers given to create().
    return newInstance(supabaseProvider.get(), dispatchersProvider.get());
  }

  public static ViewItemRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new ViewItemRepositoryImpl_Factory(supabaseProvider, dispatchersProvider);
  }

  public static ViewItemRepositoryImpl newInstance(SupabaseClient supabase,
      CoroutineDispatchers dispatchers) {
    return new ViewItemRepositoryImpl(supabase, dispatchers);
  }
}
