/*
 * Builds ImpressionTrackerImpl from a ProductMetricsMarker provider and a SupabaseClient provider.
 * create only stores the two providers. get draws one value from each provider on every call and
 * hands both to newInstance, which invokes the constructor. Callers that already hold both
 * dependencies can call newInstance directly and skip the providers.
 */
package com.zalrotor.app.selling.productMetrics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ImpressionTrackerImpl_Factory implements Factory<ImpressionTrackerImpl> {
  private final Provider<ProductMetricsMarker> metricsRepositoryProvider;

  private final Provider<SupabaseClient> supabaseProvider;

  private ImpressionTrackerImpl_Factory(
      Provider<ProductMetricsMarker> metricsRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    this.metricsRepositoryProvider = metricsRepositoryProvider;
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public ImpressionTrackerImpl get() {
    // Each call creates a new ImpressionTrackerImpl, because this factory caches nothing. Whether
    // the metrics object and the client are shared between trackers depends on the providers.
    return newInstance(metricsRepositoryProvider.get(), supabaseProvider.get());
  }

  public static ImpressionTrackerImpl_Factory create(
      Provider<ProductMetricsMarker> metricsRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    return new ImpressionTrackerImpl_Factory(metricsRepositoryProvider, supabaseProvider);
  }

  public static ImpressionTrackerImpl newInstance(ProductMetricsMarker metricsRepository,
      SupabaseClient supabase) {
    return new ImpressionTrackerImpl(metricsRepository, supabase);
  }
}
