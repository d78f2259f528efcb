/*
 * A Dagger factory that builds a new view model on every get() call: a ZalrotorViewModel or a
 * ListingViewmodel, depending on which constructor made it. Both constructors fill the same eight
 * dependency fields, but the dependency each field carries differs between the two cases, so get()
 * casts each one to the type its constructor accepted. Provider get() calls happen in argument
 * order each time a view model is built.
 */
package app.home.ui;

import android.content.Context;

import androidx.lifecycle.r0_2;

import app.listing.ProductSelectionDefaults;
import app.ui.lambdas.SelectionUseCaseFactory;

import appcontext.ContextProvider;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.delivery.data.DeliveryMarker;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel;
import com.zalrotor.app.listing_screen.useCases.InitializeProductFormUseCase;
import com.zalrotor.app.listing_screen.useCases.ResetProductFormUseCase;
import com.zalrotor.app.listing_screen.useCases.SubmitProductUseCase;
import com.zalrotor.app.listing_screen.useCases.UpdateProductSelectionUseCase;
import com.zalrotor.app.listing_screen.useCases.ValidateProductUseCase;
import com.zalrotor.app.notification.repository.DependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.home.data.HomeRepository;

import internet_connectivity.ConnectivityRepository;

import io.github.jan.supabase.SupabaseClient;

import app.di2.AppSingletonProvider;

public final class ViewModelFactory implements Factory {
    // 0 builds ZalrotorViewModel, 1 builds ListingViewmodel
    public final int caseIndex;
    public final Factory contextProvider;
    public final Provider dataStoreProvider;
    public final Factory selectionProvider;
    public final Provider productDaoProvider;
    public final Provider supabaseProvider;
    /**
     * Under caseIndex 0 this supplies the HomeRepository. Under caseIndex 1 it supplies the
     * ZalrotorDataStore.
     */
    public final Provider dataStoreOrRepoProvider;
    public final Provider authProvider;
    public final Provider sessionProvider;

    /**
     * Case 0: productDaoProvider yields the ProductRepositoryListener, authProvider the
     * ConnectivityRepository, sessionProvider the UserRepositoryDefaults and dataStoreProvider the
     * ZalrotorDataStore.
     */
    public ViewModelFactory(ContextProvider contextProvider, Provider productDaoProvider, ContextProvider selectionProvider, Provider supabaseProvider, Provider dataStoreOrRepoProvider, AppSingletonProvider authProvider, Provider sessionProvider, Provider dataStoreProvider) {
        this.caseIndex = 0;
        this.contextProvider = contextProvider;
        this.productDaoProvider = productDaoProvider;
        this.selectionProvider = selectionProvider;
        this.supabaseProvider = supabaseProvider;
        this.dataStoreOrRepoProvider = dataStoreOrRepoProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    /**
     * Case 1: contextProvider, dataStoreProvider and selectionProvider yield use cases,
     * supabaseProvider the DispatcherProvider and authProvider a DeliveryMarker.
     */
    public ViewModelFactory(DependencyProvider contextProvider, SelectionUseCaseFactory dataStoreProvider, DependencyProvider selectionProvider, Provider productDaoProvider, Provider supabaseProvider, Provider dataStoreOrRepoProvider, Provider authProvider, Provider sessionProvider) {
        this.caseIndex = 1;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.selectionProvider = selectionProvider;
        this.productDaoProvider = productDaoProvider;
        this.supabaseProvider = supabaseProvider;
        this.dataStoreOrRepoProvider = dataStoreOrRepoProvider;
        this.authProvider = authProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0:
                // This cast holds because the case 0 constructor accepts only a ContextProvider
                // for this field.
                Context context = (Context) ((ContextProvider) this.contextProvider).get();
                ProductRepositoryListener listener = (ProductRepositoryListener) this.productDaoProvider.get();
                // Reads the provider's lifecycleOwner field directly instead of calling get(), so
                // the value taken is whatever that field holds when the view model is built.
                r0_2 state = (r0_2) ((ContextProvider) this.selectionProvider).lifecycleOwner;
                SupabaseClient client = (SupabaseClient) this.supabaseProvider.get();
                HomeRepository homeRepo = (HomeRepository) this.dataStoreOrRepoProvider.get();
                ConnectivityRepository connectivity = (ConnectivityRepository) this.authProvider.get();
                UserRepositoryDefaults userRepo = (UserRepositoryDefaults) this.sessionProvider.get();
                ZalrotorDataStore dataStore = (ZalrotorDataStore) this.dataStoreProvider.get();
                // Arguments follow the fetch order above, with the data store supplied last.
                return new ZalrotorViewModel(context, listener, state, client, homeRepo, connectivity, userRepo, dataStore);

            // caseIndex is final and set to 0 or 1 by the constructors, so this branch serves only
            // case 1.
            default:
                // ValidateProductUseCase comes from a static factory rather than a field, and
                // ResetProductFormUseCase is constructed directly, so each ListingViewmodel gets
                // its own instance of it.
                return new ListingViewmodel((InitializeProductFormUseCase) ((DependencyProvider) this.contextProvider).get(), (UpdateProductSelectionUseCase) ((SelectionUseCaseFactory) this.dataStoreProvider).get(), (ValidateProductUseCase) ProductSelectionDefaults.validateProductUseCaseFactory.get(), (SubmitProductUseCase) ((DependencyProvider) this.selectionProvider).get(), new ResetProductFormUseCase(), (ProductRepositoryListener) this.productDaoProvider.get(), (DispatcherProvider) this.supabaseProvider.get(), (ZalrotorDataStore) this.dataStoreOrRepoProvider.get(), (DeliveryMarker) this.authProvider.get(), (UserRepositoryDefaults) this.sessionProvider.get());
        }
    }
}
