package com.zalrotor.app.authentication.userProfile;

import dagger.internal.InstanceFactory;

/**
 * The assisted factory for {@link UserProfileViewModel}: hands the profile's user id to the
 * factory that supplies the repositories.
 */
public final class UserProfileViewModel_Factory_Impl implements UserProfileViewModel.Factory {
  private final UserProfileViewModel_Factory delegateFactory;

  UserProfileViewModel_Factory_Impl(UserProfileViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserProfileViewModel create(String userId) {
    return delegateFactory.get(userId);
  }

  public static dagger.internal.Provider<UserProfileViewModel.Factory> createFactoryProvider(
      UserProfileViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserProfileViewModel_Factory_Impl(delegateFactory));
  }
}
