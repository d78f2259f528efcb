/*
 * A Dagger factory that builds either the checkout view model or the category view model,
 * depending on kind. Each get call reads every dependency it needs from the stored providers and
 * constructs a new view model. The providers therefore decide whether those dependencies are
 * shared.
 */
package app.checkout.ui;

import androidx.lifecycle.SavedStateHandle;

import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.order_checkout_tracking.checkout.CheckoutViewModel;

import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.delivery.data.DeliveryMarker;
import com.zalrotor.app.order_checkout_tracking.data.OrderDataMarker;
import com.zalrotor.app.order_checkout_tracking.data.OrderStateMarker;
import com.zalrotor.app.payment.data.repository.PaymentDataMarker;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.selling.productMetrics.ProductMetricsCallback;

public final class ViewModelFactory implements dagger.internal.Factory {
    /**
     * 0 means CheckoutViewModel and is set by the five-Provider constructor. 1 means
     * CategoryViewModel and is handled by the default branch.
     */
    public final int kind;
    /**
     * The letter suffixes only name slots; what each slot holds differs between the two kinds.
     */
    public final dagger.internal.Provider repositoryProviderB;
    public final dagger.internal.Provider repositoryProviderC;
    public final dagger.internal.Provider repositoryProviderD;
    public final dagger.internal.Provider repositoryProviderE;
    public final dagger.internal.Provider repositoryProviderF;

    public ViewModelFactory(dagger.internal.Provider repositoryProviderB, dagger.internal.Provider repositoryProviderC, dagger.internal.Provider repositoryProviderD, dagger.internal.Provider repositoryProviderE, dagger.internal.Provider repositoryProviderF) {
        this.kind = 0;
        this.repositoryProviderB = repositoryProviderB;
        this.repositoryProviderC = repositoryProviderC;
        this.repositoryProviderD = repositoryProviderD;
        this.repositoryProviderE = repositoryProviderE;
        this.repositoryProviderF = repositoryProviderF;
    }

    /**
     * Takes its third argument as e9.a_2 and stores it in repositoryProviderF, so e9.a_2 must be
     * assignable to Provider; the other four fill B to E.
     */
    public ViewModelFactory(dagger.internal.Provider repositoryProviderB, dagger.internal.Provider repositoryProviderC, e9.a_2 repositoryProviderF, dagger.internal.Provider repositoryProviderD, dagger.internal.Provider repositoryProviderE) {
        this.kind = 1;
        this.repositoryProviderB = repositoryProviderB;
        this.repositoryProviderC = repositoryProviderC;
        this.repositoryProviderF = repositoryProviderF;
        this.repositoryProviderD = repositoryProviderD;
        this.repositoryProviderE = repositoryProviderE;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // The providers are read in B to F order and passed to CheckoutViewModel in that
                // same order, as its order, order-state, payment, delivery and user repository
                // arguments.
                OrderDataMarker repository = (OrderDataMarker) this.repositoryProviderB.get();
                OrderStateMarker repository2 = (OrderStateMarker) this.repositoryProviderC.get();
                PaymentDataMarker paymentRepository = (PaymentDataMarker) this.repositoryProviderD.get();
                DeliveryMarker deliveryRepository = (DeliveryMarker) this.repositoryProviderE.get();
                UserRepositoryDefaults authRepository = (UserRepositoryDefaults) this.repositoryProviderF.get();

                return new CheckoutViewModel(repository, repository2, paymentRepository, deliveryRepository, authRepository);
            }
            // Reached for kind 1 and any other value.
            default: {
                ProductRepositoryListener repository = (ProductRepositoryListener) this.repositoryProviderB.get();
                ProductMetricsCallback metricsFactory = (ProductMetricsCallback) this.repositoryProviderC.get();
                // The SavedStateHandle comes from field b of the stored e9.a_2 rather than through
                // get. This branch therefore casts slot F back to e9.a_2, and F must hold that
                // type here.
                SavedStateHandle savedStateHandle = (SavedStateHandle) ((e9.a_2) this.repositoryProviderF).b;
                ZalrotorDataStore userDataStore = (ZalrotorDataStore) this.repositoryProviderD.get();
                UserRepositoryDefaults authRepository = (UserRepositoryDefaults) this.repositoryProviderE.get();
                return new CategoryViewModel(repository, metricsFactory, savedStateHandle, userDataStore, authRepository);
            }
        }
    }
}
