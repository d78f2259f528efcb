/*
 * Builds SearchViewModel objects that need both injected services and values known only when a
 * search screen opens. create captures seven providers once. get runs once per screen: it asks
 * each provider for its current value and passes those values, with the six caller arguments, to
 * newInstance, which calls the constructor. The factory holds no other state. Whether two view
 * models share a repository therefore depends only on the scope each provider applies.
 */
package com.zalrotor.app.search;

import app.needed.repository.NeededRepository;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback;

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
  // The fields keep providers rather than instances, so resolution waits until get. An unscoped
  // binding may yield a different object on each call.
  private final Provider<ProductRepositoryListener> productRepositoryProvider;

  private final Provider<NeededRepository> neededRepositoryProvider;

  private final Provider<CommunityRepository> communityRepositoryProvider;

  private final Provider<UserRepositoryDefaults> userRepositoryProvider;

  private final Provider<ZalrotorDataStore> dataStoreProvider;

  private final Provider<SupabaseClient> clientProvider;

  // Feeds the impressionTracker parameter, the seventh constructor argument, with a
  // ProductMetricsCallback.
  private final Provider<ProductMetricsCallback> impressionTrackerProvider;

  // The constructor is private, so instances come only from create. Each provider is stored under
  // the name newInstance later uses for its value.
  private SearchViewModel_Factory(Provider<ProductRepositoryListener> productRepositoryProvider,
      Provider<NeededRepository> neededRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider,
      Provider<ZalrotorDataStore> dataStoreProvider, Provider<SupabaseClient> clientProvider,
      Provider<ProductMetricsCallback> impressionTrackerProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.neededRepositoryProvider = neededRepositoryProvider;
    this.communityRepositoryProvider = communityRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
  }

  // Every call pulls fresh values from all seven providers, then appends the caller's per-screen
  // arguments. specializationId is a boxed Long, so it may be null, while categoryId is a
  // primitive and may not.
  public SearchViewModel get(String universeKey, long categoryId, Long specializationId, String initialQuery, boolean isNeededSearch, String communityId) {
    return newInstance(productRepositoryProvider.get(), neededRepositoryProvider.get(), communityRepositoryProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get(), clientProvider.get(), impressionTrackerProvider.get(), universeKey, categoryId, specializationId, initialQuery, isNeededSearch, communityId);
  }

  // Wraps the providers without calling them, so building the factory never creates any
  // dependency. That happens only inside get.
  public static SearchViewModel_Factory create(
      Provider<ProductRepositoryListener> productRepositoryProvider,
      Provider<NeededRepository> neededRepositoryProvider,
      Provider<CommunityRepository> communityRepositoryProvider,
      Provider<UserRepositoryDefaults> userRepositoryProvider,
      Provider<ZalrotorDataStore> dataStoreProvider, Provider<SupabaseClient> clientProvider,
      Provider<ProductMetricsCallback> impressionTrackerProvider) {
    return new SearchViewModel_Factory(productRepositoryProvider, neededRepositoryProvider, communityRepositoryProvider, userRepositoryProvider, dataStoreProvider, clientProvider, impressionTrackerProvider);
  }

  // The argument order must match the SearchViewModel constructor exactly. The six
  // caller-supplied values follow the injected dependencies.
  public static SearchViewModel newInstance(ProductRepositoryListener productRepository,
      NeededRepository neededRepository, CommunityRepository communityRepository,
      UserRepositoryDefaults userRepository, ZalrotorDataStore dataStore, SupabaseClient client,
      ProductMetricsCallback impressionTracker, String universeKey, long categoryId,
      Long specializationId, String initialQuery, boolean isNeededSearch, String communityId) {
    // This method is static and needs no provider, so a caller holding ready instances can build a
    // SearchViewModel without a factory object. Swapping two arguments of the same type, such as
    // universeKey and initialQuery, would still compile, so the order must be checked by hand.
    return new SearchViewModel(productRepository, neededRepository, communityRepository, userRepository, dataStore, client, impressionTracker, universeKey, categoryId, specializationId, initialQuery, isNeededSearch, communityId);
  }
}
