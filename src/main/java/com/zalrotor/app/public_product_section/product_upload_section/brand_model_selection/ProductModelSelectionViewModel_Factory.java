/*
 * Builds ProductModelSelectionViewModel objects from an injected ProductRepository and a brand id
 * supplied on each call. create stores the repository provider. get pulls one repository from it
 * and passes both values to newInstance, which calls the constructor.
 */
package com.zalrotor.app.public_product_section.product_upload_section.brand_model_selection;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Provider;

public final class ProductModelSelectionViewModel_Factory {
  private final Provider<ProductRepository> productRepositoryProvider;

  private ProductModelSelectionViewModel_Factory(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Each call asks the provider again and returns a new view model; brandId is not checked.
   */
  public ProductModelSelectionViewModel get(String brandId) {
    return newInstance(productRepositoryProvider.get(), brandId);
  }

  public static ProductModelSelectionViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductModelSelectionViewModel_Factory(productRepositoryProvider);
  }

  public static ProductModelSelectionViewModel newInstance(ProductRepository productRepository,
      String brandId) {
    return new ProductModelSelectionViewModel(productRepository, brandId);
  }
}
