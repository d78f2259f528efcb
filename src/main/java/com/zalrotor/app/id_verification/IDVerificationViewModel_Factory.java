/*
 * Builds IDVerificationViewModel for Dagger from two providers, an ImageUploader and a
 * VerificationRepository. create stores the providers, and get resolves both on every call and
 * hands them to newInstance. newInstance only invokes the constructor, so each get yields a new
 * view model.
 */
package com.zalrotor.app.id_verification;

import com.zalrotor.app.id_verification.data.VerificationRepository;
import com.zalrotor.app.image_uploader.ImageUploader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IDVerificationViewModel_Factory implements Factory<IDVerificationViewModel> {
  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<VerificationRepository> verificationRepositoryProvider;

  private IDVerificationViewModel_Factory(Provider<ImageUploader> imageUploaderProvider,
      Provider<VerificationRepository> verificationRepositoryProvider) {
    this.imageUploaderProvider = imageUploaderProvider;
    this.verificationRepositoryProvider = verificationRepositoryProvider;
  }

  @Override
  public IDVerificationViewModel get() {
    // The uploader is resolved before the repository; both are fetched anew on each call, and any
    // reuse is left to the providers.
    return newInstance(imageUploaderProvider.get(), verificationRepositoryProvider.get());
  }

  public static IDVerificationViewModel_Factory create(
      Provider<ImageUploader> imageUploaderProvider,
      Provider<VerificationRepository> verificationRepositoryProvider) {
    return new IDVerificationViewModel_Factory(imageUploaderProvider, verificationRepositoryProvider);
  }

  /**
   * Lets callers that already hold resolved instances skip the providers; argument order mirrors
   * the constructor.
   */
  public static IDVerificationViewModel newInstance(ImageUploader imageUploader,
      VerificationRepository verificationRepository) {
    return new IDVerificationViewModel(imageUploader, verificationRepository);
  }
}
