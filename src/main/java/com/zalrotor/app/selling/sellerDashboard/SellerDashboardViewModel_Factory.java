/*
 * Builds SellerDashboardViewModel instances by combining four injected dependencies with a seller
 * account id that is supplied at call time. The create method sets the four Provider fields once,
 * and they never change afterwards. Each get call reads one value from every provider and hands
 * them, together with the id, to newInstance, which runs the constructor. Code that already holds
 * resolved dependencies can call newInstance directly and skip the providers.
 */
package com.zalrotor.app.selling.sellerDashboard;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.payment.data.repository.PayoutDataMarker;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerDashboardViewModel_Factory {
  // These final provider fields are the factory's only state, so a single factory instance can
  // serve any number of get calls.
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<PayoutDataMarker> payoutRepositoryProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  // The constructor is private, so callers can obtain a factory only through create.
  private SellerDashboardViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<PayoutDataMarker> payoutRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.payoutRepositoryProvider = payoutRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // The providers are queried on every call, so each view model gets whatever they supply at that
  // moment. The account id is passed through unchecked.
  public SellerDashboardViewModel get(String activeSellerAccountId) {
    // The arguments go in the constructor's order: seller repository, payout, dispatchers, user
    // repository, then the id.
    return newInstance(sellerRepositoryProvider.get(), payoutRepositoryProvider.get(), dispatchersProvider.get(), userRepositoryProvider.get(), activeSellerAccountId);
  }

  public static SellerDashboardViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<PayoutDataMarker> payoutRepositoryProvider, Provider<DispatcherProvider> dispatchersProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new SellerDashboardViewModel_Factory(sellerRepositoryProvider, payoutRepositoryProvider, dispatchersProvider, userRepositoryProvider);
  }

  // Nothing is checked here, so any null or empty value passed in reaches the view model
  // constructor as it is.
  public static SellerDashboardViewModel newInstance(SellerRepository sellerRepository,
      PayoutDataMarker payoutRepository, DispatcherProvider dispatchers, UserRepositoryDefaults userRepository,
      String activeSellerAccountId) {
    return new SellerDashboardViewModel(sellerRepository, payoutRepository, dispatchers, userRepository, activeSellerAccountId);
  }
}
