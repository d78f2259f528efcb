/*
 * Supplies MyReviewsViewModel to Dagger from two stored providers, one for the review repository
 * and one for the image URL manager. create() wraps the providers once. Each get() asks both
 * providers for a current value and hands the two values to newInstance in constructor order.
 * newInstance can also be called directly with ready objects, without going through the providers.
 */
package com.zalrotor.app.reviews.presentation;

import com.zalrotor.app.reviews.data.ReviewRepository;
import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyReviewsViewModel_Factory implements Factory<MyReviewsViewModel> {
  private final Provider<ReviewRepository> reviewRepositoryProvider;

  private final Provider<SupabaseImageUrlManager> imageUrlManagerProvider;

  private MyReviewsViewModel_Factory(Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<SupabaseImageUrlManager> imageUrlManagerProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
    this.imageUrlManagerProvider = imageUrlManagerProvider;
  }

  @Override
  public MyReviewsViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances the
    // providers return at that moment.
    return newInstance(reviewRepositoryProvider.get(), imageUrlManagerProvider.get());
  }

  public static MyReviewsViewModel_Factory create(
      Provider<ReviewRepository> reviewRepositoryProvider,
      Provider<SupabaseImageUrlManager> imageUrlManagerProvider) {
    return new MyReviewsViewModel_Factory(reviewRepositoryProvider, imageUrlManagerProvider);
  }

  public static MyReviewsViewModel newInstance(ReviewRepository reviewRepository,
      SupabaseImageUrlManager imageUrlManager) {
    return new MyReviewsViewModel(reviewRepository, imageUrlManager);
  }
}
