/*
 * Builds BlockedUsersViewModel instances for Dagger, each given a CommunityRepository that is
 * taken from a provider when get() runs.
 */
package com.zalrotor.app.accounts;

import com.zalrotor.app.community.domain.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BlockedUsersViewModel_Factory implements Factory<BlockedUsersViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private BlockedUsersViewModel_Factory(
      Provider<CommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public BlockedUsersViewModel get() {
    // The repository is resolved only when a view model is created, not when the factory is built,
    // so building the factory does not touch that binding.
    return newInstance(communityRepositoryProvider.get());
  }

  public static BlockedUsersViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider) {
    return new BlockedUsersViewModel_Factory(communityRepositoryProvider);
  }

  /**
   * Lets callers holding a repository build the view model without any provider.
   */
  public static BlockedUsersViewModel newInstance(CommunityRepository communityRepository) {
    return new BlockedUsersViewModel(communityRepository);
  }
}
