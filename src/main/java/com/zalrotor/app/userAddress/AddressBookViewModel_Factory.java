package com.zalrotor.app.userAddress;

import com.zalrotor.app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private AddressBookViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddressBookViewModel get() {
    // Queries the repository provider on each call. Each view model gets whatever instance that
    // binding yields.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddressBookViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddressBookViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model directly from the given repository.
   */
  public static AddressBookViewModel newInstance(UserRepository userRepository) {
    return new AddressBookViewModel(userRepository);
  }
}
