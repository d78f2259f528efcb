/*
 * Builds ObteTecViewModel instances for Dagger, passing each a ProductRepository drawn from a
 * provider.
 */
package com.zalrotor.app.advancedFeatures.obteTec.presentation;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ObteTecViewModel_Factory implements Factory<ObteTecViewModel> {
  private final Provider<ProductRepository> repositoryProvider;

  private ObteTecViewModel_Factory(Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObteTecViewModel get() {
    // The provider is asked once per call, so the repository's scope decides sharing.
    return newInstance(repositoryProvider.get());
  }

  public static ObteTecViewModel_Factory create(
      Provider<ProductRepository> repositoryProvider) {
    return new ObteTecViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds.
   */
  public static ObteTecViewModel newInstance(ProductRepository repository) {
    return new ObteTecViewModel(repository);
  }
}
