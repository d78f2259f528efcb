/*
 * Builds SubmitProductUseCase from a product repository and a Supabase client. The two providers
 * are stored when create is called and are resolved only when get() runs.
 */
package com.zalrotor.app.public_product_section.product_upload_section.useCases;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class SubmitProductUseCase_Factory implements Factory<SubmitProductUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<SupabaseClient> clientProvider;

  private SubmitProductUseCase_Factory(Provider<ProductRepository> repositoryProvider,
      Provider<SupabaseClient> clientProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SubmitProductUseCase get() {
    // Resolves the repository before the client. Each call returns a new use case built from
    // whatever instances the providers hand back.
    return newInstance(repositoryProvider.get(), clientProvider.get());
  }

  public static SubmitProductUseCase_Factory create(
      Provider<ProductRepository> repositoryProvider, Provider<SupabaseClient> clientProvider) {
    return new SubmitProductUseCase_Factory(repositoryProvider, clientProvider);
  }

  /**
   * Allows construction from concrete dependencies, bypassing the providers.
   */
  public static SubmitProductUseCase newInstance(ProductRepository repository,
      SupabaseClient client) {
    return new SubmitProductUseCase(repository, client);
  }
}
