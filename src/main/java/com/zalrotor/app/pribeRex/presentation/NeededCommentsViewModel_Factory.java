/*
 * Creates NeededCommentsViewModel from a NeededRepository provider. create() only stores the
 * provider; every get() resolves a repository then and there and passes it to newInstance, so each
 * call returns a new view model.
 */
package com.zalrotor.app.pribeRex.presentation;

import com.zalrotor.app.pribeRex.domain.repository.NeededRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NeededCommentsViewModel_Factory implements Factory<NeededCommentsViewModel> {
  private final Provider<NeededRepository> neededRepositoryProvider;

  private NeededCommentsViewModel_Factory(Provider<NeededRepository> neededRepositoryProvider) {
    this.neededRepositoryProvider = neededRepositoryProvider;
  }

  @Override
  public NeededCommentsViewModel get() {
    return newInstance(neededRepositoryProvider.get());
  }

  public static NeededCommentsViewModel_Factory create(
      Provider<NeededRepository> neededRepositoryProvider) {
    return new NeededCommentsViewModel_Factory(neededRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already has, without any provider.
   */
  public static NeededCommentsViewModel newInstance(NeededRepository neededRepository) {
    return new NeededCommentsViewModel(neededRepository);
  }
}
