/*
 * Builds ProductMetricsRepositoryImpl from a SupabaseClient provider and a DispatcherProvider
 * provider. create only stores the two providers. get draws one value from each provider on every
 * call and passes both to newInstance, which calls the constructor. Callers that already hold both
 * dependencies can call newInstance directly.
 */
package com.zalrotor.app.selling.productMetrics;

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ProductMetricsRepositoryImpl_Factory implements Factory<ProductMetricsRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private ProductMetricsRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.supabaseProvider = supabaseProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ProductMetricsRepositoryImpl get() {
    // No instance is kept here, so each get creates a new repository. Sharing one repository
    // relies on scoping or caching outside this class.
    return newInstance(supabaseProvider.get(), dispatchersProvider.get());
  }

  public static ProductMetricsRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ProductMetricsRepositoryImpl_Factory(supabaseProvider, dispatchersProvider);
  }

  public static ProductMetricsRepositoryImpl newInstance(SupabaseClient supabase,
      DispatcherProvider dispatchers) {
    return new ProductMetricsRepositoryImpl(supabase, dispatchers);
  }
}
