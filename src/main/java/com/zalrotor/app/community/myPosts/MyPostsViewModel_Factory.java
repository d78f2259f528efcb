package com.zalrotor.app.community.myPosts;

import app.needed.repository.NeededRepository;
import com.zalrotor.app.community.domain.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyPostsViewModel_Factory implements Factory<MyPostsViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;
  private final Provider<NeededRepository> neededRepositoryProvider;

  private MyPostsViewModel_Factory(Provider<CommunityRepository> communityRepositoryProvider,
      Provider<NeededRepository> neededRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.neededRepositoryProvider = neededRepositoryProvider;
  }

  @Override
  public MyPostsViewModel get() {
    // This factory caches nothing: every get() fetches the repositories again and builds a new view
    // model.
    return newInstance(communityRepositoryProvider.get(), neededRepositoryProvider.get());
  }

  public static MyPostsViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<NeededRepository> neededRepositoryProvider) {
    return new MyPostsViewModel_Factory(communityRepositoryProvider, neededRepositoryProvider);
  }

  /**
   * Builds the view model from already resolved repositories, without going through any provider.
   */
  public static MyPostsViewModel newInstance(CommunityRepository communityRepository,
      NeededRepository neededRepository) {
    return new MyPostsViewModel(communityRepository, neededRepository);
  }
}
