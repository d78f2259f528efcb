/*
 * Builds CategoryViewModel objects by keeping one Provider for each of its four constructor
 * dependencies and asking each provider for a value whenever get() runs. create() is the only way
 * to obtain a factory, because the constructor is private. get() resolves the providers in a fixed
 * order: product repository, search repository, impression tracker, saved state handle. It then
 * hands the values to newInstance(), which performs the constructor call.
 */
package com.zalrotor.app.databaseRepositories;

import androidx.lifecycle.SavedStateHandle;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.search.SearchRepository;
import com.zalrotor.app.selling.productMetrics.ImpressionTracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers without calling them, so building the factory constructs none of the
   * dependencies.
   */
  private CategoryViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Arguments are evaluated left to right, so a provider that throws stops construction before
    // later providers are asked. Each call builds a separate CategoryViewModel, so two get() calls
    // never return the same object.
    return newInstance(productRepositoryProvider.get(), searchRepositoryProvider.get(), impressionTrackerProvider.get(), savedStateHandleProvider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CategoryViewModel_Factory(productRepositoryProvider, searchRepositoryProvider, impressionTrackerProvider, savedStateHandleProvider);
  }

  /**
   * Static so code that already holds all four dependencies can build the view model without a
   * factory or providers. The parameter order must match the CategoryViewModel constructor.
   */
  public static CategoryViewModel newInstance(ProductRepository productRepository,
      SearchRepository searchRepository, ImpressionTracker impressionTracker,
      SavedStateHandle savedStateHandle) {
    return new CategoryViewModel(productRepository, searchRepository, impressionTracker, savedStateHandle);
  }
}
