package com.zalrotor.app.community.presentation;

import dagger.internal.InstanceFactory;

/**
 * The assisted factory for {@link LikesListViewModel}: hands the post id and its kind to the
 * factory that supplies the repositories.
 */
public final class LikesListViewModel_Factory_Impl implements LikesListViewModel.Factory {
  private final LikesListViewModel_Factory delegateFactory;

  LikesListViewModel_Factory_Impl(LikesListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LikesListViewModel create(String postId, boolean isNeededType) {
    return delegateFactory.get(postId, isNeededType);
  }

  public static dagger.internal.Provider<LikesListViewModel.Factory> createFactoryProvider(
      LikesListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new LikesListViewModel_Factory_Impl(delegateFactory));
  }
}
