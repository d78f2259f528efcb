/*
 * Builds SellerSettingsViewModel instances from three injected dependencies and a seller account
 * id that is given on each call. The create method stores the three providers in final fields.
 * Each get call reads one value from each provider and passes them, with the id, to newInstance,
 * which calls the constructor. newInstance also works on its own when the dependencies are already
 * resolved.
 */
package com.zalrotor.app.selling.sellerSettings;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellerSettingsViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  // The constructor is private, so create is the only way to build this factory.
  private SellerSettingsViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public SellerSettingsViewModel get(String activeSellerAccountId) {
    // Every call reads the providers again. How those providers are scoped decides whether view
    // models share the same repository and dispatcher objects.
    return newInstance(sellerRepositoryProvider.get(), dispatchersProvider.get(), userRepositoryProvider.get(), activeSellerAccountId);
  }

  public static SellerSettingsViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new SellerSettingsViewModel_Factory(sellerRepositoryProvider, dispatchersProvider, userRepositoryProvider);
  }

  // The arguments pass straight to the constructor, in its order, with no validation.
  public static SellerSettingsViewModel newInstance(SellerRepository sellerRepository,
      CoroutineDispatchers dispatchers, UserRepositoryDefaults userRepository,
      String activeSellerAccountId) {
    return new SellerSettingsViewModel(sellerRepository, dispatchers, userRepository, activeSellerAccountId);
  }
}
