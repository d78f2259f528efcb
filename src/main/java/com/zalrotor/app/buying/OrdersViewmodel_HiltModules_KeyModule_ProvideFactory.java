/*
 * Exposes KeyModule's key-set entry for OrdersViewmodel as one shared Factory. get() and provide()
 * both forward to KeyModule.provide(), so the result is always true.
 */
package com.zalrotor.app.buying;

import dagger.internal.Factory;

public final class OrdersViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrdersViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrdersViewmodel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE once, the first time create() runs.
   */
  private static final class InstanceHolder {
    static final OrdersViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrdersViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
