/*
 * Builds EditProfileViewModel instances for Dagger: create wraps the two providers once, and each
 * get call asks both providers for a current UserRepository and ImageUploader, then passes them to
 * newInstance, which runs the constructor.
 */
package com.zalrotor.app.userProfile;

import com.zalrotor.app.image_uploader.ImageUploader;
import com.zalrotor.app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private EditProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Both providers are queried on every get, so whether the repository and uploader are shared
    // or fresh depends on the scopes of their bindings, not on this factory.
    return newInstance(userRepositoryProvider.get(), imageUploaderProvider.get());
  }

  public static EditProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new EditProfileViewModel_Factory(userRepositoryProvider, imageUploaderProvider);
  }

  public static EditProfileViewModel newInstance(UserRepository userRepository,
      ImageUploader imageUploader) {
    return new EditProfileViewModel(userRepository, imageUploader);
  }
}
