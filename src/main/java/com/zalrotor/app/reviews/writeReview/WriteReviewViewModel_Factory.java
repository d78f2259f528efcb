/*
 * Builds WriteReviewViewModel objects that need three injected services plus two per-call values.
 * create() stores the three providers. get(orderId, productId) pulls the review repository, image
 * uploader and user repository from those providers and adds the two ids to the constructor call.
 * It does not implement Dagger's Factory because get() takes arguments.
 * WriteReviewViewModel_Factory_Impl wraps it behind the WriteReviewViewModel.Factory interface.
 */
package com.zalrotor.app.reviews.writeReview;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.image_uploader.ImageUploader;
import com.zalrotor.app.reviews.data.ReviewRepository;

import dagger.internal.Provider;

public final class WriteReviewViewModel_Factory {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private WriteReviewViewModel_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * The ids are passed through as given, after the three injected values, matching the
   * constructor's parameter order; providers are read fresh on each call.
   */
  public WriteReviewViewModel get(String orderId, String productId) {
    return newInstance(reviewRepositoryProvider.get(), imageUploaderProvider.get(), userRepositoryProvider.get(), orderId, productId);
  }

  public static WriteReviewViewModel_Factory create(
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider) {
    return new WriteReviewViewModel_Factory(reviewRepositoryProvider, imageUploaderProvider, userRepositoryProvider);
  }

  public static WriteReviewViewModel newInstance(ReviewRepository reviewRepository,
      ImageUploader imageUploader, UserRepositoryDefaults userRepository, String orderId,
      String productId) {
    return new WriteReviewViewModel(reviewRepository, imageUploader, userRepository, orderId, productId);
  }
}
