/*
 * Builds SearchViewModel instances by pulling seven dependencies from the dependency container's
 * providers and combining them with per-screen values from the caller. Each create call asks the
 * providers again, so whether a dependency is shared or fresh depends on how that provider is set
 * up.
 */
package app.search.ui;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.search.SearchViewModel;
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback;

import di.DependencyContainer;

import io.github.jan.supabase.SupabaseClient;

import app.needed.repository.NeededRepository;

public final class SearchViewModelFactory {
    /**
     * Read on each create call rather than at construction.
     */
    public final DependencyContainer container;

    public SearchViewModelFactory(DependencyContainer container) {
        this.container = container;
    }

    /**
     * The caller's six values follow the seven dependencies in the same order as these parameters;
     * initialProductId is a boxed Long and so can carry null.
     */
    public final SearchViewModel create(String initialQuery, long userId, Long initialProductId, String heroImageUrl, boolean isNeeded, String productName) {
        DependencyContainer container2 = this.container;

        // Each provider field is cast to dagger.internal.Provider before get and its result to the
        // constructor's parameter type; a mismatch throws ClassCastException.
        return new SearchViewModel(
                (ProductRepositoryListener) ((dagger.internal.Provider) container2.productRepositoryProvider).get(),
                (NeededRepository) ((dagger.internal.Provider) container2.neededRepositoryProvider).get(),
                (CommunityRepository) ((dagger.internal.Provider) container2.communityRepositoryProvider).get(),
                (UserRepositoryDefaults) ((dagger.internal.Provider) container2.userRepositoryProvider).get(),
                (ZalrotorDataStore) ((dagger.internal.Provider) container2.dataStoreProvider).get(),
                (SupabaseClient) ((dagger.internal.Provider) container2.supabaseClientProvider).get(),
                (ProductMetricsCallback) ((dagger.internal.Provider) container2.productMetricsProvider).get(),
                initialQuery, userId, initialProductId, heroImageUrl, isNeeded, productName);
    }
}
