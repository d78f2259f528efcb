/*
 * Builds ZalrotorViewModel for Dagger by keeping one provider per constructor argument and
 * resolving all of them whenever get runs. create wraps the eight providers in a factory. get
 * pulls a current value from each and passes them in a fixed order to newInstance, which only
 * calls the view model constructor. No state is shared beyond the provider references, which stay
 * fixed after construction.
 */
package com.zalrotor.app.home.home;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.home.data.HomeRepository;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.user.UserRepository;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ZalrotorViewModel_Factory implements Factory<ZalrotorViewModel> {
  /**
   * Providers are stored as given and nothing here checks them for null, so a null one would
   * surface only as a NullPointerException when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SupabaseClient> clientProvider;

  /**
   * Typed HomeRepository, this supplies the fifth constructor argument, between client and
   * connectivityObserver.
   */
  private final Provider<HomeRepository> zalrotorRepositoryProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Last of the eight providers; its value becomes the final constructor argument.
   */
  private final Provider<ZalrotorDataStore> zalrotorDataStoreProvider;

  /**
   * Private, so instances come only from create; each provider is stored once and never replaced.
   */
  private ZalrotorViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SupabaseClient> clientProvider,
      Provider<HomeRepository> zalrotorRepositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.clientProvider = clientProvider;
    this.zalrotorRepositoryProvider = zalrotorRepositoryProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.zalrotorDataStoreProvider = zalrotorDataStoreProvider;
  }

  @Override
  public ZalrotorViewModel get() {
    // Every get fetches all eight dependencies again and builds a new view model. Any reuse
    // depends on the providers' own scoping.
    return newInstance(contextProvider.get(), productRepositoryProvider.get(), savedStateHandleProvider.get(), clientProvider.get(), zalrotorRepositoryProvider.get(), connectivityObserverProvider.get(), userRepositoryProvider.get(), zalrotorDataStoreProvider.get());
  }

  /**
   * Unlike the argument-free factories that return one shared holder instance, this returns a new
   * factory on each call, bound to the eight providers passed in.
   */
  public static ZalrotorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<SupabaseClient> clientProvider,
      Provider<HomeRepository> zalrotorRepositoryProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider) {
    return new ZalrotorViewModel_Factory(contextProvider, productRepositoryProvider, savedStateHandleProvider, clientProvider, zalrotorRepositoryProvider, connectivityObserverProvider, userRepositoryProvider, zalrotorDataStoreProvider);
  }

  /**
   * Argument order must follow the ZalrotorViewModel constructor. Callers that bypass get must pass
   * already-resolved instances here.
   */
  public static ZalrotorViewModel newInstance(Context context, ProductRepository productRepository,
      SavedStateHandle savedStateHandle, SupabaseClient client, HomeRepository zalrotorRepository,
      ConnectivityObserver connectivityObserver, UserRepository userRepository,
      ZalrotorDataStore zalrotorDataStore) {
    return new ZalrotorViewModel(context, productRepository, savedStateHandle, client, zalrotorRepository, connectivityObserver, userRepository, zalrotorDataStore);
  }
}
