package com.zalrotor.app.home.home;

import androidx.lifecycle.SavedStateHandle;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

/**
 * Holds providers instead of values, so each dependency is resolved only when get runs.
 */
public final class ZalrotorViewModel_Factory implements Factory<ZalrotorViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupabaseClient> clientProvider;

  private final Provider<ZalrotorDataStore> zalrotorDataStoreProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  /**
   * Kept private so that instances come only through create.
   */
  private ZalrotorViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SupabaseClient> clientProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clientProvider = clientProvider;
    this.zalrotorDataStoreProvider = zalrotorDataStoreProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public ZalrotorViewModel get() {
    // Every get fetches all five dependencies again and builds a new view model. Any reuse depends
    // on the providers' own scoping.
    return newInstance(productRepositoryProvider.get(), savedStateHandleProvider.get(), clientProvider.get(), zalrotorDataStoreProvider.get(), connectivityObserverProvider.get());
  }

  public static ZalrotorViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SupabaseClient> clientProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new ZalrotorViewModel_Factory(productRepositoryProvider, savedStateHandleProvider, clientProvider, zalrotorDataStoreProvider, connectivityObserverProvider);
  }

  /**
   * Argument order must follow the ZalrotorViewModel constructor. Callers that bypass get must pass
   * already-resolved instances here.
   */
  public static ZalrotorViewModel newInstance(ProductRepository productRepository,
      SavedStateHandle savedStateHandle, SupabaseClient client, ZalrotorDataStore zalrotorDataStore,
      ConnectivityObserver connectivityObserver) {
    return new ZalrotorViewModel(productRepository, savedStateHandle, client, zalrotorDataStore, connectivityObserver);
  }
}
