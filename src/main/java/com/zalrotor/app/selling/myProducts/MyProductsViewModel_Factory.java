package com.zalrotor.app.selling.myProducts;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.selling.data.SellerRepository;
import com.zalrotor.app.user.UserRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MyProductsViewModel_Factory {
  // Providers are stored unresolved. Each one is resolved again for every view model built.
  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private MyProductsViewModel_Factory(Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // activeSellerAccountId is supplied by the caller at creation time. The four injected
  // dependencies are resolved fresh on each call.
  public MyProductsViewModel get(String activeSellerAccountId) {
    return newInstance(dataStoreProvider.get(), sellerRepositoryProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), activeSellerAccountId);
  }

  public static MyProductsViewModel_Factory create(Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    return new MyProductsViewModel_Factory(dataStoreProvider, sellerRepositoryProvider, userRepositoryProvider, dispatchersProvider);
  }

  // The parameter order must match the MyProductsViewModel constructor, with the caller-supplied
  // account id last.
  public static MyProductsViewModel newInstance(ZalrotorDataStore dataStore,
      SellerRepository sellerRepository, UserRepository userRepository,
      CoroutineDispatchers dispatchers, String activeSellerAccountId) {
    return new MyProductsViewModel(dataStore, sellerRepository, userRepository, dispatchers, activeSellerAccountId);
  }
}
