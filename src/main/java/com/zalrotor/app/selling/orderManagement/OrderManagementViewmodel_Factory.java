/*
 * Builds OrderManagementViewmodel instances that need the active seller account id at call time
 * along with two repositories taken from providers. create only stores the two providers. get asks
 * each provider for a value on every call and passes both values, with the id, to newInstance,
 * which calls the constructor.
 */
package com.zalrotor.app.selling.orderManagement;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

public final class OrderManagementViewmodel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private OrderManagementViewmodel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The id is passed through unchanged, with no check for null or empty. Because both providers
   * are asked again on every call, whether repositories are shared depends on how those providers
   * are scoped.
   */
  public OrderManagementViewmodel get(String activeSellerAccountId) {
    return newInstance(sellerRepositoryProvider.get(), userRepositoryProvider.get(), activeSellerAccountId);
  }

  public static OrderManagementViewmodel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new OrderManagementViewmodel_Factory(sellerRepositoryProvider, userRepositoryProvider);
  }

  public static OrderManagementViewmodel newInstance(SellerRepository sellerRepository,
      UserRepositoryDefaults userRepository, String activeSellerAccountId) {
    return new OrderManagementViewmodel(sellerRepository, userRepository, activeSellerAccountId);
  }
}
