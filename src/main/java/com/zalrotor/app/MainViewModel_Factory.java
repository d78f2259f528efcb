/*
 * Builds MainViewModel instances for Dagger, handing each one a DeepLinkResultManager pulled from
 * a provider.
 */
package com.zalrotor.app;

import com.zalrotor.app.services.DeepLinkResultManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<DeepLinkResultManager> resultManagerProvider;

  private MainViewModel_Factory(Provider<DeepLinkResultManager> resultManagerProvider) {
    this.resultManagerProvider = resultManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // The provider is asked on every get(), so each new view model receives whatever instance that
    // binding's scope yields.
    return newInstance(resultManagerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<DeepLinkResultManager> resultManagerProvider) {
    return new MainViewModel_Factory(resultManagerProvider);
  }

  /**
   * Lets a caller that already holds the manager build the view model without a provider.
   */
  public static MainViewModel newInstance(DeepLinkResultManager resultManager) {
    return new MainViewModel(resultManager);
  }
}
