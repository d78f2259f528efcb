package com.zalrotor.app.search;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepository;
import com.zalrotor.app.selling.productMetrics.ImpressionTracker;

import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class SearchViewModel_Factory {
  // Providers are held instead of instances so each dependency is resolved only when a view model
  // is actually built.
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private final Provider<SupabaseClient> clientProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private SearchViewModel_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ZalrotorDataStore> dataStoreProvider, Provider<SupabaseClient> clientProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  // Every call pulls fresh values from all five providers, then appends the caller's per-screen
  // arguments. specializationId is a boxed Long, so it may be null, while categoryId is a
  // primitive and may not.
  public SearchViewModel get(String universeKey, long categoryId, Long specializationId, String initialQuery) {
    return newInstance(productRepositoryProvider.get(), searchRepositoryProvider.get(), dataStoreProvider.get(), clientProvider.get(), impressionTrackerProvider.get(), universeKey, categoryId, specializationId, initialQuery);
  }

  public static SearchViewModel_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ZalrotorDataStore> dataStoreProvider, Provider<SupabaseClient> clientProvider,
      Provider<ImpressionTracker> impressionTrackerProvider) {
    return new SearchViewModel_Factory(productRepositoryProvider, searchRepositoryProvider, dataStoreProvider, clientProvider, impressionTrackerProvider);
  }

  // The argument order must match the SearchViewModel constructor exactly. The four
  // caller-supplied values follow the injected dependencies.
  public static SearchViewModel newInstance(ProductRepository productRepository,
      SearchRepository searchRepository, ZalrotorDataStore dataStore, SupabaseClient client,
      ImpressionTracker impressionTracker, String universeKey, long categoryId,
      Long specializationId, String initialQuery) {
    return new SearchViewModel(productRepository, searchRepository, dataStore, client, impressionTracker, universeKey, categoryId, specializationId, initialQuery);
  }
}
