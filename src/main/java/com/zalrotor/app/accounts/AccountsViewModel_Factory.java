/*
 * Builds AccountsViewModel instances for Dagger from two providers, one for the data store and one
 * for the user repository.
 */
package com.zalrotor.app.accounts;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private AccountsViewModel_Factory(Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountsViewModel get() {
    // Both providers are queried on each call, data store first, matching the constructor's
    // parameter order. Their scopes decide whether the instances are shared.
    return newInstance(dataStoreProvider.get(), userRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private.
   */
  public static AccountsViewModel_Factory create(Provider<ZalrotorDataStore> dataStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AccountsViewModel_Factory(dataStoreProvider, userRepositoryProvider);
  }

  public static AccountsViewModel newInstance(ZalrotorDataStore dataStore,
      UserRepository userRepository) {
    return new AccountsViewModel(dataStore, userRepository);
  }
}
