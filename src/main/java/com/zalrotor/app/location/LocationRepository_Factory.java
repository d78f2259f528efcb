/*
 * Creates LocationRepository instances for Dagger from a Context provider and a DispatcherProvider
 * provider. The providers are stored at construction and only resolved inside get, so building the
 * factory does not require either dependency to exist yet.
 */
package com.zalrotor.app.location;

import android.content.Context;

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationRepository_Factory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private LocationRepository_Factory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LocationRepository get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static LocationRepository_Factory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new LocationRepository_Factory(contextProvider, dispatchersProvider);
  }

  /**
   * Callable directly with ready-made values, which bypasses the providers entirely. get routes
   * through here, so both paths build the repository the same way.
   */
  public static LocationRepository newInstance(Context context, DispatcherProvider dispatchers) {
    return new LocationRepository(context, dispatchers);
  }
}
