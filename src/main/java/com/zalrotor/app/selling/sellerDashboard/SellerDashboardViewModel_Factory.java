package com.zalrotor.app.selling.sellerDashboard;

import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerDashboardViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private SellerDashboardViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // Both providers are queried on every call, so each view model gets whatever they supply at that
  // moment. The account id is passed through unchecked.
  public SellerDashboardViewModel get(String activeSellerAccountId) {
    return newInstance(sellerRepositoryProvider.get(), dispatchersProvider.get(), activeSellerAccountId);
  }

  public static SellerDashboardViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new SellerDashboardViewModel_Factory(sellerRepositoryProvider, dispatchersProvider);
  }

  public static SellerDashboardViewModel newInstance(SellerRepository sellerRepository,
      CoroutineDispatchers dispatchers, String activeSellerAccountId) {
    return new SellerDashboardViewModel(sellerRepository, dispatchers, activeSellerAccountId);
  }
}
