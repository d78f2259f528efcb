package com.zalrotor.app.selling.orderManagement;

import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

public final class OrderManagementViewmodel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private OrderManagementViewmodel_Factory(Provider<SellerRepository> sellerRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  /**
   * Only the repository comes from the provider, freshly on each call. The seller account id is
   * supplied by the caller at runtime.
   */
  public OrderManagementViewmodel get(String activeSellerAccountId) {
    return newInstance(sellerRepositoryProvider.get(), activeSellerAccountId);
  }

  public static OrderManagementViewmodel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new OrderManagementViewmodel_Factory(sellerRepositoryProvider);
  }

  /**
   * Static, so a view model can be built from an existing repository without a factory instance.
   */
  public static OrderManagementViewmodel newInstance(SellerRepository sellerRepository,
      String activeSellerAccountId) {
    return new OrderManagementViewmodel(sellerRepository, activeSellerAccountId);
  }
}
