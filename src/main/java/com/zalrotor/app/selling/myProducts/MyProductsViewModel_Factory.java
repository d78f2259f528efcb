/*
 * Builds MyProductsViewModel from a seller repository, a user repository and a dispatcher
 * provider, plus a seller account id given at call time. create stores the three providers. get
 * resolves each provider and calls newInstance, which calls the constructor with the id as the
 * last argument.
 */
package com.zalrotor.app.selling.myProducts;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.selling.data.SellerRepository;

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
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  // Typed DispatcherProvider, while SellerRepositoryImpl_Factory takes CoroutineDispatchers. These
  // are distinct imported types, so one cannot be passed for the other here.
  private final Provider<DispatcherProvider> dispatchersProvider;

  private MyProductsViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // activeSellerAccountId is supplied by the caller at creation time. The three injected
  // dependencies are resolved fresh on each call.
  public MyProductsViewModel get(String activeSellerAccountId) {
    return newInstance(sellerRepositoryProvider.get(), userRepositoryProvider.get(), dispatchersProvider.get(), activeSellerAccountId);
  }

  // Only stores the providers; nothing is resolved until get.
  public static MyProductsViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new MyProductsViewModel_Factory(sellerRepositoryProvider, userRepositoryProvider, dispatchersProvider);
  }

  // This method is static and needs no provider. Its parameter order, sellerRepository,
  // userRepository, dispatchers, activeSellerAccountId, must match the MyProductsViewModel
  // constructor.
  public static MyProductsViewModel newInstance(
      SellerRepository sellerRepository, UserRepositoryDefaults userRepository,
      DispatcherProvider dispatchers, String activeSellerAccountId) {
    return new MyProductsViewModel(sellerRepository, userRepository, dispatchers, activeSellerAccountId);
  }
}
