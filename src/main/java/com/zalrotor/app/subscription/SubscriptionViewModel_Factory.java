/*
 * Constructs SubscriptionViewModel for Dagger from two providers, one for the subscription
 * repository and one for the payment repository. create() only stores the two providers. get()
 * resolves both providers on every call and passes the results to newInstance, which calls the
 * view model constructor.
 */
package com.zalrotor.app.subscription;

import com.zalrotor.app.payment.data.repository.PaymentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private SubscriptionViewModel_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // Java evaluates the arguments from left to right. The subscription repository is therefore
    // resolved before the payment repository, and any work done to build them happens in that
    // order.
    return newInstance(subscriptionRepositoryProvider.get(), paymentRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new SubscriptionViewModel_Factory(subscriptionRepositoryProvider, paymentRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(
      SubscriptionRepository subscriptionRepository, PaymentRepository paymentRepository) {
    return new SubscriptionViewModel(subscriptionRepository, paymentRepository);
  }
}
