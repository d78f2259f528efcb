/*
 * Adapts RouteBViewModel_Factory to the RouteBViewModel.Factory interface, so a caller passes a
 * RouteB key to create and gets a new view model from the delegate. Both static methods wrap one
 * new adapter in an InstanceFactory, which hands back that same adapter on every get.
 */
package com.zalrotor.app.navigation.navigation3;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RouteBViewModel_Factory_Impl implements RouteBViewModel.Factory {
  private final RouteBViewModel_Factory delegateFactory;

  RouteBViewModel_Factory_Impl(RouteBViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RouteBViewModel create(RouteB navKey) {
    return delegateFactory.get(navKey);
  }

  public static Provider<RouteBViewModel.Factory> create(
      RouteBViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RouteBViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as the static create above, but typed as Dagger's internal Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<RouteBViewModel.Factory> createFactoryProvider(
      RouteBViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RouteBViewModel_Factory_Impl(delegateFactory));
  }
}
