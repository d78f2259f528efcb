package com.zalrotor.app.community.myPosts;

import com.zalrotor.app.community.domain.repository.CommunityRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyPostsViewModel_Factory implements Factory<MyPostsViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  private MyPostsViewModel_Factory(Provider<CommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public MyPostsViewModel get() {
    // This factory caches nothing: every get() fetches the repository again and builds a new view
    // model.
    return newInstance(communityRepositoryProvider.get());
  }

  public static MyPostsViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider) {
    return new MyPostsViewModel_Factory(communityRepositoryProvider);
  }

  /**
   * Builds the view model from an already resolved repository, without going through any provider.
   */
  public static MyPostsViewModel newInstance(CommunityRepository communityRepository) {
    return new MyPostsViewModel(communityRepository);
  }
}
