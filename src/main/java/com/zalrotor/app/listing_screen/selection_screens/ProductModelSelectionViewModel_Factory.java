/*
 * Builds ProductModelSelectionViewModel from a ProductRepository drawn from its provider and a
 * brand id given at call time.
 */
package com.zalrotor.app.listing_screen.selection_screens;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Provider;

/**
 * What Dagger generates for the view model's assisted constructor: the repository from the graph,
 * the brand id from the caller.
 */
public final class ProductModelSelectionViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private ProductModelSelectionViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Asks the provider on each call and constructs a new view model, so two calls with the same
   * brand id yield two distinct objects.
   */
  public ProductModelSelectionViewModel get(String brandId) {
    return newInstance(productRepositoryProvider.get(), brandId);
  }

  public static ProductModelSelectionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductModelSelectionViewModel_Factory(productRepositoryProvider);
  }

  /**
   * Skips the provider and calls the constructor directly.
   */
  public static ProductModelSelectionViewModel newInstance(ProductRepository productRepository,
      String brandId) {
    return new ProductModelSelectionViewModel(productRepository, brandId);
  }
}
