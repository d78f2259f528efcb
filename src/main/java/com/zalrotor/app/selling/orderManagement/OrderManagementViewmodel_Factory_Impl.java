/*
 * Adapts OrderManagementViewmodel_Factory to the OrderManagementViewmodel.Factory interface, so
 * callers pass only the seller account id and the delegate supplies the repositories. Both static
 * methods wrap a new adapter in an InstanceFactory. They differ only in whether the returned
 * Provider type comes from javax.inject or from dagger.internal.
 */
package com.zalrotor.app.selling.orderManagement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OrderManagementViewmodel_Factory_Impl implements OrderManagementViewmodel.Factory {
  private final OrderManagementViewmodel_Factory delegateFactory;

  OrderManagementViewmodel_Factory_Impl(OrderManagementViewmodel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrderManagementViewmodel create(String sellerAccountId) {
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<OrderManagementViewmodel.Factory> create(
      OrderManagementViewmodel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderManagementViewmodel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OrderManagementViewmodel.Factory> createFactoryProvider(
      OrderManagementViewmodel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderManagementViewmodel_Factory_Impl(delegateFactory));
  }
}
