/*
 * Implements SellerSettingsViewModel.Factory by forwarding each create call to the delegate
 * factory's get, along with the seller account id. Each of the two static methods builds one
 * adapter and wraps it in an InstanceFactory, so every get on the returned provider yields that
 * adapter. The only difference between them is the Provider type they return.
 */
package com.zalrotor.app.selling.sellerSettings;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerSettingsViewModel_Factory_Impl implements SellerSettingsViewModel.Factory {
  private final SellerSettingsViewModel_Factory delegateFactory;

  SellerSettingsViewModel_Factory_Impl(SellerSettingsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SellerSettingsViewModel create(String sellerAccountId) {
    // A new view model is built on each call, and the id is passed through untouched.
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<SellerSettingsViewModel.Factory> create(
      SellerSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SellerSettingsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SellerSettingsViewModel.Factory> createFactoryProvider(
      SellerSettingsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SellerSettingsViewModel_Factory_Impl(delegateFactory));
  }
}
