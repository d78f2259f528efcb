/*
 * Builds OffersViewModel instances for Dagger from four providers: an offers repository, a product
 * repository, a SupabaseClient and a CoroutineDispatchers holder. create stores the providers. get
 * resolves all four and passes them through newInstance to the constructor. The argument order in
 * newInstance must match the constructor's parameter order, because each value is passed by
 * position.
 */
package com.zalrotor.app.offers.offers_viewModel;

import com.zalrotor.app.databaseRepositories.offerRepository.OffersRepository;
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class OffersViewModel_Factory implements Factory<OffersViewModel> {
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SupabaseClient> clientProvider;

  /**
   * The dispatchers type lives in the product_repository package; despite the parameter name
   * dispatcherProvider in newInstance, the view model receives the resolved dispatchers object,
   * not this provider.
   */
  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private OffersViewModel_Factory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SupabaseClient> clientProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.clientProvider = clientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OffersViewModel get() {
    // Providers are called left to right, so any work done while building a dependency happens in
    // that order.
    return newInstance(offersRepositoryProvider.get(), productRepositoryProvider.get(), clientProvider.get(), dispatcherProvider.get());
  }

  public static OffersViewModel_Factory create(
      Provider<OffersRepository> offersRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SupabaseClient> clientProvider,
      Provider<CoroutineDispatchers> dispatcherProvider) {
    return new OffersViewModel_Factory(offersRepositoryProvider, productRepositoryProvider, clientProvider, dispatcherProvider);
  }

  /**
   * Can be called directly, without Dagger, when all four dependencies are already at hand.
   */
  public static OffersViewModel newInstance(OffersRepository offersRepository,
      ProductRepository productRepository, SupabaseClient client,
      CoroutineDispatchers dispatcherProvider) {
    return new OffersViewModel(offersRepository, productRepository, client, dispatcherProvider);
  }
}
