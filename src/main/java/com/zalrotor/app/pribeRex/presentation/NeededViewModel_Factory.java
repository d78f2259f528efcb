/*
 * Creates NeededViewModel from two providers, one for NeededRepository and one for
 * FilterRepository. create() stores both without resolving them. Each get() resolves the
 * repository first and the filter repository second, then passes them in that order to
 * newInstance, so every call yields a new view model built from whatever the providers return at
 * that moment.
 */
package com.zalrotor.app.pribeRex.presentation;

import com.zalrotor.app.filters.FilterRepository;
import com.zalrotor.app.pribeRex.domain.repository.NeededRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NeededViewModel_Factory implements Factory<NeededViewModel> {
  private final Provider<NeededRepository> neededRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private NeededViewModel_Factory(Provider<NeededRepository> neededRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.neededRepositoryProvider = neededRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public NeededViewModel get() {
    return newInstance(neededRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static NeededViewModel_Factory create(
      Provider<NeededRepository> neededRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new NeededViewModel_Factory(neededRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: repository first, then filter repository; use this
   * when both are already in hand.
   */
  public static NeededViewModel newInstance(NeededRepository neededRepository,
      FilterRepository filterRepository) {
    return new NeededViewModel(neededRepository, filterRepository);
  }
}
