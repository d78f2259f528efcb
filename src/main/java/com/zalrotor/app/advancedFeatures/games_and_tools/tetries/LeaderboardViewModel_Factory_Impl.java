package com.zalrotor.app.advancedFeatures.games_and_tools.tetries;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The assisted factory of {@link LeaderboardViewModel} (as ConversationViewModel_Factory_Impl is for
 * its view model): the game id comes from the route, the repository from the component.
 */
public final class LeaderboardViewModel_Factory_Impl implements LeaderboardViewModel.Factory {
  private final LeaderboardViewModel_Factory delegateFactory;

  LeaderboardViewModel_Factory_Impl(LeaderboardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LeaderboardViewModel create(String gameId) {
    return delegateFactory.get(gameId);
  }

  public static Provider<LeaderboardViewModel.Factory> create(
      LeaderboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LeaderboardViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LeaderboardViewModel.Factory> createFactoryProvider(
      LeaderboardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LeaderboardViewModel_Factory_Impl(delegateFactory));
  }
}
