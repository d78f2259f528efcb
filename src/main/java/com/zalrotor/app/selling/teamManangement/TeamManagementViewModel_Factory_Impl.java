/*
 * Implements TeamManagementViewModel.Factory by sending each create call, together with its seller
 * account id, to the delegate factory's get. Both static methods wrap one new adapter in an
 * InstanceFactory, whose get always returns that same adapter. The two methods differ only in the
 * Provider interface they return.
 */
package com.zalrotor.app.selling.teamManangement;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamManagementViewModel_Factory_Impl implements TeamManagementViewModel.Factory {
  private final TeamManagementViewModel_Factory delegateFactory;

  TeamManagementViewModel_Factory_Impl(TeamManagementViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TeamManagementViewModel create(String sellerAccountId) {
    // Each call yields a new view model built by the delegate, and the id is passed on unchanged.
    return delegateFactory.get(sellerAccountId);
  }

  public static Provider<TeamManagementViewModel.Factory> create(
      TeamManagementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamManagementViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TeamManagementViewModel.Factory> createFactoryProvider(
      TeamManagementViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TeamManagementViewModel_Factory_Impl(delegateFactory));
  }
}
