package com.zalrotor.app.selling.teamManangement;

import com.zalrotor.app.selling.data.SellerRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamManagementViewModel_Factory {
  private final Provider<SellerRepository> sellerRepositoryProvider;

  private TeamManagementViewModel_Factory(Provider<SellerRepository> sellerRepositoryProvider) {
    this.sellerRepositoryProvider = sellerRepositoryProvider;
  }

  // The repository provider is queried on each call. The account id is passed through unchecked.
  public TeamManagementViewModel get(String activeSellerAccountId) {
    return newInstance(sellerRepositoryProvider.get(), activeSellerAccountId);
  }

  public static TeamManagementViewModel_Factory create(
      Provider<SellerRepository> sellerRepositoryProvider) {
    return new TeamManagementViewModel_Factory(sellerRepositoryProvider);
  }

  public static TeamManagementViewModel newInstance(SellerRepository sellerRepository,
      String activeSellerAccountId) {
    return new TeamManagementViewModel(sellerRepository, activeSellerAccountId);
  }
}
