package com.zalrotor.app.reviews.writeReview;

import com.zalrotor.app.image_uploader.ImageUploader;
import com.zalrotor.app.reviews.data.ReviewRepository;

import dagger.internal.Provider;

/**
 * Not a Factory: orderId and productId come from the caller for each instance, while the
 * repository and uploader come from providers.
 */
public final class WriteReviewViewModel_Factory {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  private WriteReviewViewModel_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  public WriteReviewViewModel get(String orderId, String productId) {
    // A repository and uploader are requested on every call; both ids pass straight through to the
    // constructor.
    return newInstance(reviewRepositoryProvider.get(), imageUploaderProvider.get(), orderId, productId);
  }

  public static WriteReviewViewModel_Factory create(
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new WriteReviewViewModel_Factory(reviewRepositoryProvider, imageUploaderProvider);
  }

  public static WriteReviewViewModel newInstance(ReviewRepository reviewRepository,
      ImageUploader imageUploader, String orderId, String productId) {
    return new WriteReviewViewModel(reviewRepository, imageUploader, orderId, productId);
  }
}
