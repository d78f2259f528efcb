/*
 * Builds ProductGridViewModel from an ImageWatermarker and a SavedStateHandle. create() stores the
 * two providers. get() resolves both and passes them to newInstance(), which calls the constructor
 * directly for callers that already hold both values.
 */
package com.zalrotor.app.public_product_section.public_product_display.presentation.helperComposables;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductGridViewModel_Factory implements Factory<ProductGridViewModel> {
  private final Provider<ImageWatermarker> imageWatermarkerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ProductGridViewModel_Factory(Provider<ImageWatermarker> imageWatermarkerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.imageWatermarkerProvider = imageWatermarkerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ProductGridViewModel get() {
    // Both providers are resolved on each call and nothing is cached, so the view model receives
    // whatever handle and watermarker the providers supply at that moment.
    return newInstance(imageWatermarkerProvider.get(), savedStateHandleProvider.get());
  }

  public static ProductGridViewModel_Factory create(
      Provider<ImageWatermarker> imageWatermarkerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ProductGridViewModel_Factory(imageWatermarkerProvider, savedStateHandleProvider);
  }

  public static ProductGridViewModel newInstance(ImageWatermarker imageWatermarker,
      SavedStateHandle savedStateHandle) {
    return new ProductGridViewModel(imageWatermarker, savedStateHandle);
  }
}
