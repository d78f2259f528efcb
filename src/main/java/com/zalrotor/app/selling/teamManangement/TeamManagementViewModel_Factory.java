/*
 * Builds TeamManagementViewModel instances from a seller repository, a user repository and a
 * seller account id that is passed on each call. create stores the two providers. Each get call
 * takes one value from each provider and passes them, with the id, to newInstance, which calls the
 * constructor.
 */
package com.zalrotor.app.selling.teamManangement;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamManagementViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  // The constructor is private, so instances come only from create.
  private TeamManagementViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public TeamManagementViewModel get(String activeSellerAccountId) {
    // Both providers are read on every call, and the id goes through with no check.
    return newInstance(sellerRepositoryProvider.get(), userRepositoryProvider.get(), activeSellerAccountId);
  }

  public static TeamManagementViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new TeamManagementViewModel_Factory(sellerRepositoryProvider, userRepositoryProvider);
  }

  // The arguments are passed in constructor order and are not validated.
  public static TeamManagementViewModel newInstance(SellerRepository sellerRepository,
      UserRepositoryDefaults userRepository, String activeSellerAccountId) {
    return new TeamManagementViewModel(sellerRepository, userRepository, activeSellerAccountId);
  }
}
