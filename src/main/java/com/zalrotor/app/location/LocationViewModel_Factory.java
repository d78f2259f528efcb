/*
 * Produces LocationViewModel instances for Dagger by combining a LocationRepository and a
 * FilterRepository supplied through providers. create is the only way to obtain the factory. get
 * resolves both providers and forwards them to newInstance, which is the single place that calls
 * the view model's constructor.
 */
package com.zalrotor.app.location;

import com.zalrotor.app.filters.filter_ui.FilterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<FilterRepository> filterRepositoryProvider;

  private LocationViewModel_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
  }

  @Override
  public LocationViewModel get() {
    // The repositories are requested on every call, so each view model gets whatever instances the
    // providers' scopes yield.
    return newInstance(locationRepositoryProvider.get(), filterRepositoryProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider) {
    return new LocationViewModel_Factory(locationRepositoryProvider, filterRepositoryProvider);
  }

  /**
   * The argument order, location repository first and filter repository second, must match the
   * view model's constructor.
   */
  public static LocationViewModel newInstance(LocationRepository locationRepository,
      FilterRepository filterRepository) {
    return new LocationViewModel(locationRepository, filterRepository);
  }
}
