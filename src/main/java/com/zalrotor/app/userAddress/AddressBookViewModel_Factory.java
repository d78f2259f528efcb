package com.zalrotor.app.userAddress;

import androidx.lifecycle.SavedStateHandle;

import com.zalrotor.app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressBookViewModel_Factory implements Factory<AddressBookViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private AddressBookViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddressBookViewModel get() {
    // Queries both providers on each call. Each view model gets whatever instance that binding
    // yields; the handle is the one tied to the view model's saved state.
    return newInstance(userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static AddressBookViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddressBookViewModel_Factory(userRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from the given repository and handle.
   */
  public static AddressBookViewModel newInstance(UserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new AddressBookViewModel(userRepository, savedStateHandle);
  }
}
