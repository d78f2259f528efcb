/*
 * Adapts the delegate factory to the SellerDashboardViewModel.Factory interface, so callers
 * request a view model by seller account id and the request is forwarded to the delegate. The two
 * static methods each wrap a new adapter in an InstanceFactory, which returns that same adapter on
 * every get. They differ only in whether they return a javax.inject or a Dagger internal Provider.
 */
package com.zalrotor.app.selling.sellerDashboard;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerDashboardViewModel_Factory_Impl implements SellerDashboardViewModel.Factory {
  private final SellerDashboardViewModel_Factory delegateFactory;

  SellerDashboardViewModel_Factory_Impl(SellerDashboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SellerDashboardViewModel create(String sellerAccountId) {
    // The id is forwarded unchanged, and each call builds a new view model through the delegate's
    // newInstance.
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<SellerDashboardViewModel.Factory> create(
      SellerDashboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SellerDashboardViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SellerDashboardViewModel.Factory> createFactoryProvider(
      SellerDashboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SellerDashboardViewModel_Factory_Impl(delegateFactory));
  }
}
