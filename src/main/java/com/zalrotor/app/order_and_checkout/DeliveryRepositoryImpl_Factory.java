/*
 * Creates DeliveryRepositoryImpl objects for Dagger from a single SupabaseClient provider. create
 * wraps the provider, and get resolves it on each call before passing the client to the
 * constructor through newInstance.
 */
package com.zalrotor.app.order_and_checkout;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class DeliveryRepositoryImpl_Factory implements Factory<DeliveryRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private DeliveryRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public DeliveryRepositoryImpl get() {
    // Builds a new repository on every call; any reuse comes from scoping applied around this
    // factory.
    return newInstance(supabaseProvider.get());
  }

  public static DeliveryRepositoryImpl_Factory create(Provider<SupabaseClient> supabaseProvider) {
    return new DeliveryRepositoryImpl_Factory(supabaseProvider);
  }

  public static DeliveryRepositoryImpl newInstance(SupabaseClient supabase) {
    return new DeliveryRepositoryImpl(supabase);
  }
}
