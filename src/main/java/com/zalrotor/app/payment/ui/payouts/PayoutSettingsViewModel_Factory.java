/*
 * Builds PayoutSettingsViewModel objects that need two injected repositories plus a seller account
 * id known only at call time. create stores the providers for the payout repository and the user
 * repository. get takes the id, pulls one value from each provider and passes all three to
 * newInstance, which calls the constructor.
 */
package com.zalrotor.app.payment.ui.payouts;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.payment.data.repository.PayoutRepository;

import dagger.internal.Provider;

public final class PayoutSettingsViewModel_Factory {
  private final Provider<PayoutRepository> payoutRepositoryProvider;
  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private PayoutSettingsViewModel_Factory(Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.payoutRepositoryProvider = payoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each call returns a new view model; the id is passed through as given, with no check for null
   * or empty.
   */
  public PayoutSettingsViewModel get(String activeSellerAccountId) {
    return newInstance(payoutRepositoryProvider.get(), userRepositoryProvider.get(), activeSellerAccountId);
  }

  public static PayoutSettingsViewModel_Factory create(
      Provider<PayoutRepository> payoutRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new PayoutSettingsViewModel_Factory(payoutRepositoryProvider, userRepositoryProvider);
  }

  public static PayoutSettingsViewModel newInstance(PayoutRepository payoutRepository,
      UserRepositoryDefaults userRepository, String activeSellerAccountId) {
    return new PayoutSettingsViewModel(payoutRepository, userRepository, activeSellerAccountId);
  }
}
