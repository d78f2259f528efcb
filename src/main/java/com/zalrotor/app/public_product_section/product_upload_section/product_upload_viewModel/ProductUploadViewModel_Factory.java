/*
 * Supplies ProductUploadViewModel instances to Dagger by holding one provider per constructor
 * dependency and resolving them only when get() is called. The constructor is private, so a
 * factory can only be made through the static create method. On each get(), the factory pulls a
 * value from each of the eleven providers and hands them to newInstance, which calls the view
 * model constructor directly. A caller with ready-made dependencies can also call newInstance on
 * its own and skip the providers.
 */
package com.zalrotor.app.public_product_section.product_upload_section.product_upload_viewModel;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.CoroutineDispatchers;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.order_and_checkout.DeliveryRepository;
import com.zalrotor.app.public_product_section.product_upload_section.useCases.InitializeProductFormUseCase;
import com.zalrotor.app.public_product_section.product_upload_section.useCases.ResetProductFormUseCase;
import com.zalrotor.app.public_product_section.product_upload_section.useCases.SubmitProductUseCase;
import com.zalrotor.app.public_product_section.product_upload_section.useCases.UpdateProductSelectionUseCase;
import com.zalrotor.app.public_product_section.product_upload_section.useCases.ValidateProductUseCase;
import com.zalrotor.app.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductUploadViewModel_Factory implements Factory<ProductUploadViewModel> {
  private final Provider<InitializeProductFormUseCase> initializeProductFormUseCaseProvider;

  private final Provider<UpdateProductSelectionUseCase> updateProductSelectionUseCaseProvider;

  private final Provider<ValidateProductUseCase> validateProductUseCaseProvider;

  private final Provider<SubmitProductUseCase> submitProductUseCaseProvider;

  private final Provider<ResetProductFormUseCase> resetProductFormUseCaseProvider;

  /**
   * One of two ProductRepository providers. This one fills the constructor's repository argument
   * and productRepositoryProvider fills the last argument, so each get() call queries both.
   */
  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ZalrotorDataStore> zalrotorDataStoreProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Has the same type as repositoryProvider, so the two can be swapped in create or in the
   * constructor without a compile error. Argument position alone decides which constructor
   * parameter each one fills.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Private so that instances come only through create. It stores the providers and resolves none
   * of them.
   */
  private ProductUploadViewModel_Factory(
      Provider<InitializeProductFormUseCase> initializeProductFormUseCaseProvider,
      Provider<UpdateProductSelectionUseCase> updateProductSelectionUseCaseProvider,
      Provider<ValidateProductUseCase> validateProductUseCaseProvider,
      Provider<SubmitProductUseCase> submitProductUseCaseProvider,
      Provider<ResetProductFormUseCase> resetProductFormUseCaseProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.initializeProductFormUseCaseProvider = initializeProductFormUseCaseProvider;
    this.updateProductSelectionUseCaseProvider = updateProductSelectionUseCaseProvider;
    this.validateProductUseCaseProvider = validateProductUseCaseProvider;
    this.submitProductUseCaseProvider = submitProductUseCaseProvider;
    this.resetProductFormUseCaseProvider = resetProductFormUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.zalrotorDataStoreProvider = zalrotorDataStoreProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductUploadViewModel get() {
    // Resolves all eleven providers in the constructor's parameter order and builds a new
    // ProductUploadViewModel. Nothing is cached, so two calls yield two view models; whether their
    // dependencies are also new depends on how each provider is bound.
    return newInstance(initializeProductFormUseCaseProvider.get(), updateProductSelectionUseCaseProvider.get(), validateProductUseCaseProvider.get(), submitProductUseCaseProvider.get(), resetProductFormUseCaseProvider.get(), repositoryProvider.get(), dispatchersProvider.get(), zalrotorDataStoreProvider.get(), deliveryRepositoryProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Passes the providers straight through in constructor order. Because the two ProductRepository
   * providers share a type, reordering them here would still compile and would silently swap the
   * values.
   */
  public static ProductUploadViewModel_Factory create(
      Provider<InitializeProductFormUseCase> initializeProductFormUseCaseProvider,
      Provider<UpdateProductSelectionUseCase> updateProductSelectionUseCaseProvider,
      Provider<ValidateProductUseCase> validateProductUseCaseProvider,
      Provider<SubmitProductUseCase> submitProductUseCaseProvider,
      Provider<ResetProductFormUseCase> resetProductFormUseCaseProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ZalrotorDataStore> zalrotorDataStoreProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductUploadViewModel_Factory(initializeProductFormUseCaseProvider, updateProductSelectionUseCaseProvider, validateProductUseCaseProvider, submitProductUseCaseProvider, resetProductFormUseCaseProvider, repositoryProvider, dispatchersProvider, zalrotorDataStoreProvider, deliveryRepositoryProvider, userRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Builds the view model without any provider, so a caller can supply each dependency directly.
   * The same repository instance may be passed as both repository and productRepository.
   */
  public static ProductUploadViewModel newInstance(
      InitializeProductFormUseCase initializeProductFormUseCase,
      UpdateProductSelectionUseCase updateProductSelectionUseCase,
      ValidateProductUseCase validateProductUseCase, SubmitProductUseCase submitProductUseCase,
      ResetProductFormUseCase resetProductFormUseCase, ProductRepository repository,
      CoroutineDispatchers dispatchers, ZalrotorDataStore zalrotorDataStore,
      DeliveryRepository deliveryRepository, UserRepository userRepository,
      ProductRepository productRepository) {
    return new ProductUploadViewModel(initializeProductFormUseCase, updateProductSelectionUseCase, validateProductUseCase, submitProductUseCase, resetProductFormUseCase, repository, dispatchers, zalrotorDataStore, deliveryRepository, userRepository, productRepository);
  }
}
