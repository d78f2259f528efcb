/*
 * Builds ProductRepositoryImpl objects from five dependencies: a Supabase client, the local
 * ProductDatabase, coroutine dispatchers, a connectivity observer and an image uploader. Each
 * dependency is held as a Provider and resolved only when get() runs. get() passes the results to
 * newInstance() in that same order. The constructor is private, so create() is the only way to
 * obtain a factory. newInstance() lets callers that already hold all five objects skip the
 * providers.
 */
package com.zalrotor.app.databaseRepositories.product_repository;

import com.zalrotor.app.database.ProductDatabase;
import com.zalrotor.app.image_uploader.ImageUploader;
import com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<SupabaseClient> clientProvider;

  private final Provider<ProductDatabase> productDatabaseProvider;

  private final Provider<CoroutineDispatchers> dispatcherProvider;

  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  /**
   * Only stores the five providers, so creating the factory constructs no database, client or
   * uploader.
   */
  private ProductRepositoryImpl_Factory(Provider<SupabaseClient> clientProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    this.clientProvider = clientProvider;
    this.productDatabaseProvider = productDatabaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.connectivityObserverProvider = connectivityObserverProvider;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Providers are queried left to right in constructor-parameter order, so one that throws stops
    // construction before later providers are asked. Each call yields a new repository object.
    return newInstance(clientProvider.get(), productDatabaseProvider.get(), dispatcherProvider.get(), connectivityObserverProvider.get(), imageUploaderProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(Provider<SupabaseClient> clientProvider,
      Provider<ProductDatabase> productDatabaseProvider,
      Provider<CoroutineDispatchers> dispatcherProvider,
      Provider<ConnectivityObserver> connectivityObserverProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ProductRepositoryImpl_Factory(clientProvider, productDatabaseProvider, dispatcherProvider, connectivityObserverProvider, imageUploaderProvider);
  }

  /**
   * Both the factory path and direct callers end here. The argument order must match
   * ProductRepositoryImpl's constructor exactly, because swapping two providers of different types
   * would not compile, but reordering the parameters here would change what each constructor slot
   * receives.
   */
  public static ProductRepositoryImpl newInstance(SupabaseClient client,
      ProductDatabase productDatabase, CoroutineDispatchers dispatcher,
      ConnectivityObserver connectivityObserver, ImageUploader imageUploader) {
    return new ProductRepositoryImpl(client, productDatabase, dispatcher, connectivityObserver, imageUploader);
  }
}
