/*
 * Holds a single ProductRepository provider and resolves it on each get() call to build a new
 * UpdateProductSelectionUseCase.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateProductSelectionUseCase_Factory implements Factory<UpdateProductSelectionUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  /**
   * Private so that instances come only from create; no lookup happens here.
   */
  private UpdateProductSelectionUseCase_Factory(Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateProductSelectionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateProductSelectionUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider) {
    return new UpdateProductSelectionUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly for callers that already hold a repository, skipping the
   * provider.
   */
  public static UpdateProductSelectionUseCase newInstance(ProductRepository repository) {
    return new UpdateProductSelectionUseCase(repository);
  }
}
