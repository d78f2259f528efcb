/*
 * Supplies CartRepositoryImpl objects through a factory with no dependencies. create always
 * returns the one instance built when InstanceHolder first loads, while get constructs a new
 * repository on every call.
 */
package com.zalrotor.app.order_and_checkout;

import dagger.internal.Factory;

public final class CartRepositoryImpl_Factory implements Factory<CartRepositoryImpl> {
  @Override
  public CartRepositoryImpl get() {
    return newInstance();
  }

  public static CartRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CartRepositoryImpl newInstance() {
    return new CartRepositoryImpl();
  }

  private static final class InstanceHolder {
    static final CartRepositoryImpl_Factory INSTANCE = new CartRepositoryImpl_Factory();
  }
}
