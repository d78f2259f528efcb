/*
 * Creates AddNeededPostViewModel from a NeededRepository provider. create() keeps the provider;
 * each get() pulls a repository from it at that moment and builds a fresh view model through
 * newInstance, so two get() calls yield two view models.
 */
package com.zalrotor.app.pribeRex.presentation;

import com.zalrotor.app.pribeRex.domain.repository.NeededRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddNeededPostViewModel_Factory implements Factory<AddNeededPostViewModel> {
  private final Provider<NeededRepository> neededRepositoryProvider;

  private AddNeededPostViewModel_Factory(Provider<NeededRepository> neededRepositoryProvider) {
    this.neededRepositoryProvider = neededRepositoryProvider;
  }

  @Override
  public AddNeededPostViewModel get() {
    return newInstance(neededRepositoryProvider.get());
  }

  public static AddNeededPostViewModel_Factory create(
      Provider<NeededRepository> neededRepositoryProvider) {
    return new AddNeededPostViewModel_Factory(neededRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that already hold one.
   */
  public static AddNeededPostViewModel newInstance(NeededRepository neededRepository) {
    return new AddNeededPostViewModel(neededRepository);
  }
}
