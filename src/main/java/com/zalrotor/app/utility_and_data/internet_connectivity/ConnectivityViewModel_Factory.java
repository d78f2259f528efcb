/*
 * Builds ConnectivityViewModel instances for Dagger: create stores the ConnectivityObserver
 * provider, and each get asks it for an observer and passes that to newInstance, which calls the
 * constructor.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConnectivityViewModel_Factory implements Factory<ConnectivityViewModel> {
  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private ConnectivityViewModel_Factory(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    // The provider is asked on every call, so whether observers are shared depends on the scope of
    // their binding.
    return newInstance(connectivityObserverProvider.get());
  }

  public static ConnectivityViewModel_Factory create(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new ConnectivityViewModel_Factory(connectivityObserverProvider);
  }

  public static ConnectivityViewModel newInstance(ConnectivityObserver connectivityObserver) {
    return new ConnectivityViewModel(connectivityObserver);
  }
}
