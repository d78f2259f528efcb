/*
 * Resolves a product repository and a data store and passes them, in that order, to the
 * InitializeProductFormUseCase constructor. The dependencies come either from the providers given
 * to create or directly through newInstance.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds InitializeProductFormUseCase from a ProductRepository and an ZalrotorDataStore. The
 * providers are only stored here, so neither dependency is looked up when the factory itself is
 * made.
 */
public final class InitializeProductFormUseCase_Factory implements Factory<InitializeProductFormUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<ZalrotorDataStore> zalrotorDataStoreProvider;

  private InitializeProductFormUseCase_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.zalrotorDataStoreProvider = zalrotorDataStoreProvider;
  }

  @Override
  public InitializeProductFormUseCase get() {
    // Asks both providers on every call, repository first, and builds a new use case each time;
    // this factory caches nothing.
    return newInstance(repositoryProvider.get(), zalrotorDataStoreProvider.get());
  }

  public static InitializeProductFormUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider) {
    return new InitializeProductFormUseCase_Factory(repositoryProvider, zalrotorDataStoreProvider);
  }

  /**
   * Lets a caller build the use case from concrete dependencies without going through providers.
   */
  public static InitializeProductFormUseCase newInstance(ProductRepository repository,
      ZalrotorDataStore zalrotorDataStore) {
    return new InitializeProductFormUseCase(repository, zalrotorDataStore);
  }
}
