/*
 * Adapts the argument-taking factory to the WriteReviewViewModel.Factory interface:
 * create(orderId, productId) forwards straight to the delegate's get. Each of the two static
 * methods wraps a new adapter in an InstanceFactory, whose get returns that one adapter every
 * time. One is typed as a javax.inject Provider and the other as Dagger's internal Provider.
 */
package com.zalrotor.app.reviews.writeReview;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class WriteReviewViewModel_Factory_Impl implements WriteReviewViewModel.Factory {
  private final WriteReviewViewModel_Factory delegateFactory;

  WriteReviewViewModel_Factory_Impl(WriteReviewViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WriteReviewViewModel create(String orderId, String productId) {
    return delegateFactory.get(orderId, productId);
  }

  public static Provider<WriteReviewViewModel.Factory> create(
      WriteReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WriteReviewViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<WriteReviewViewModel.Factory> createFactoryProvider(
      WriteReviewViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new WriteReviewViewModel_Factory_Impl(delegateFactory));
  }
}
