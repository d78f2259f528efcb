/*
 * Builds PaymentRepositoryImpl objects for Dagger. create wraps a SupabaseClient provider, and
 * each get call asks that provider for a client and passes it to newInstance, which calls the
 * constructor.
 */
package com.zalrotor.app.payment.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  private final Provider<SupabaseClient> supabaseProvider;

  private PaymentRepositoryImpl_Factory(Provider<SupabaseClient> supabaseProvider) {
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // Each call returns a new repository; whether the client is shared across them depends on the
    // provider passed to create.
    return newInstance(supabaseProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(
      Provider<SupabaseClient> supabaseProvider) {
    return new PaymentRepositoryImpl_Factory(supabaseProvider);
  }

  public static PaymentRepositoryImpl newInstance(SupabaseClient supabase) {
    return new PaymentRepositoryImpl(supabase);
  }
}
