/*
 * Implements the view model's Factory interface by forwarding all six creation arguments, in the
 * same order, to the delegate's get. The two static helpers wrap one new adapter in an
 * InstanceFactory so it can be injected as a Provider that returns that same adapter every time.
 */
package com.zalrotor.app.search;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Adapts the SearchViewModel.Factory interface to the delegate's get(...), one search route's
 * arguments at a time.
 */
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  /**
   * Every create call goes through this delegate.
   */
  private final SearchViewModel_Factory delegateFactory;

  /**
   * Package-private: instances come from the static helpers below.
   */
  SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Arguments pass through unchanged; specializationId and the other reference types may be null
   * as far as this method is concerned.
   */
  @Override
  public SearchViewModel create(String universeKey, long categoryId, Long specializationId,
      String initialQuery, boolean isNeededSearch, String communityId) {
    return delegateFactory.get(universeKey, categoryId, specializationId, initialQuery, isNeededSearch, communityId);
  }

  /**
   * Returns a javax.inject Provider for callers typed against that interface.
   */
  public static Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same wrapping as above, typed as Dagger's own Provider.
   */
  public static dagger.internal.Provider<SearchViewModel.Factory> createFactoryProvider(
      SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }
}
