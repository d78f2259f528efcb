/*
 * Builds OrdersViewmodel instances from an order repository, a payment repository and a Supabase
 * client. create() stores the three providers, and each get() resolves all three again before
 * passing them to newInstance(). Whether instances share dependencies therefore depends on how
 * those providers are scoped.
 */
package com.zalrotor.app.buying;

import com.zalrotor.app.order_and_checkout.OrderRepository;
import com.zalrotor.app.payment.data.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class OrdersViewmodel_Factory implements Factory<OrdersViewmodel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SupabaseClient> supabaseProvider;

  /**
   * Private, so the only way in is create(); the providers are kept as given.
   */
  private OrdersViewmodel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.supabaseProvider = supabaseProvider;
  }

  @Override
  public OrdersViewmodel get() {
    // Order follows the OrdersViewmodel constructor: orders, payments, then the client.
    return newInstance(orderRepositoryProvider.get(), paymentRepositoryProvider.get(), supabaseProvider.get());
  }

  public static OrdersViewmodel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SupabaseClient> supabaseProvider) {
    return new OrdersViewmodel_Factory(orderRepositoryProvider, paymentRepositoryProvider, supabaseProvider);
  }

  /**
   * Direct constructor call with already-resolved dependencies, bypassing the providers.
   */
  public static OrdersViewmodel newInstance(OrderRepository orderRepository,
      PaymentRepository paymentRepository, SupabaseClient supabase) {
    return new OrdersViewmodel(orderRepository, paymentRepository, supabase);
  }
}
