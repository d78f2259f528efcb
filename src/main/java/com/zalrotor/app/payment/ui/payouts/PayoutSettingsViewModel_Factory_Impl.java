/*
 * Adapts PayoutSettingsViewModel_Factory to the PayoutSettingsViewModel.Factory interface. Callers
 * pass only a seller account id, and create forwards it to the delegate's get.
 */
package com.zalrotor.app.payment.ui.payouts;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PayoutSettingsViewModel_Factory_Impl implements PayoutSettingsViewModel.Factory {
  private final PayoutSettingsViewModel_Factory delegateFactory;

  PayoutSettingsViewModel_Factory_Impl(PayoutSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PayoutSettingsViewModel create(String sellerAccountId) {
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<PayoutSettingsViewModel.Factory> create(
      PayoutSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PayoutSettingsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as the create above, typed as Dagger's internal Provider instead of
   * javax.inject.Provider. Each call wraps a new adapter around the given delegate.
   */
  public static dagger.internal.Provider<PayoutSettingsViewModel.Factory> createFactoryProvider(
      PayoutSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PayoutSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
