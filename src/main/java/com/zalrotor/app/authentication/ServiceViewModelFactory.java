/*
 * Builds one of nine objects, chosen by id, from three dagger providers: a user repository, a
 * seller repository, or one of several view models for orders, community posts, technicians,
 * needed items and ID verification. Each get call calls get on all three providers and constructs
 * a new instance, caching nothing here. The providers are positional, so what each one must supply
 * depends on id.
 */
package com.zalrotor.app.authentication;

import android.content.Context;

import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.community.presentation.postDetailScreen.CommunityPostDetailViewModel;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.database.ProductDatabase;
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.filters.filter_ui.FilterRepository;
import com.zalrotor.app.id_verification.IDVerificationViewModel;
import com.zalrotor.app.messages.data.ChatMarker;
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.order_checkout_tracking.data.OrderStateMarker;
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel;
import com.zalrotor.app.payment.data.repository.PaymentDataMarker;
import com.zalrotor.app.selling.data.SellerRepositoryImpl;
import com.zalrotor.app.technician.FindTechnicianViewModel;

import app.needed.repository.NeededRepository;
import app.upload.ImageUploader;
import verification.data.IdVerificationRepository;

import io.github.jan.supabase.SupabaseClient;

// Provider that builds the dependency selected by id from three shared providers.
public final class ServiceViewModelFactory implements dagger.internal.Factory {
    /**
     * Ids 0 to 7 each have a case; any other value, negative included, builds the
     * IDVerificationViewModel.
     */
    public final int id;
    /**
     * The three providers feed the first, second and third constructor arguments of every branch,
     * whatever their names say; for example, id 1 reads an OrderStateMarker, a PaymentDataMarker
     * and a SupabaseClient from them, in that order.
     */
    public final dagger.internal.Provider $authService;
    public final dagger.internal.Provider $notesRepository;
    public final dagger.internal.Provider $preferencesRepository;

    /**
     * id comes last although it is stored first, and any int is accepted because get handles every
     * value.
     */
    public ServiceViewModelFactory(dagger.internal.Provider $authService, dagger.internal.Provider $notesRepository, dagger.internal.Provider $preferencesRepository, int id) {
        this.id = id;
        this.$authService = $authService;
        this.$notesRepository = $notesRepository;
        this.$preferencesRepository = $preferencesRepository;
    }

    /**
     * Each branch casts provider values to the types it needs, so a provider wired with the wrong
     * type for this id fails with ClassCastException here, not at construction.
     */
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                {
                    // For id 0, $authService must give the SupabaseClient, $notesRepository the
                    // ProductDatabase and $preferencesRepository the ZalrotorDataStore, in
                    // UserRepositoryImpl's argument order.
                    SupabaseClient client = (SupabaseClient)this.$authService.get();
                    ProductDatabase database = (ProductDatabase)this.$notesRepository.get();
                    ZalrotorDataStore store = (ZalrotorDataStore)this.$preferencesRepository.get();
                    return new UserRepositoryImpl(client, database, store);
                }
            case 1:
                {
                    // The SupabaseClient comes from the third provider here but from the first for
                    // ids 0 and 2, so the same kind of value sits in different slots across ids.
                    OrderStateMarker orders = (OrderStateMarker)this.$authService.get();
                    PaymentDataMarker payments = (PaymentDataMarker)this.$notesRepository.get();
                    SupabaseClient client = (SupabaseClient)this.$preferencesRepository.get();
                    return new OrdersHistoryViewmodel(orders, payments, client);
                }
            case 2:
                {
                    SupabaseClient client = (SupabaseClient)this.$authService.get();
                    ImageUploader uploader = (ImageUploader)this.$notesRepository.get();
                    DispatcherProvider dispatchers = (DispatcherProvider)this.$preferencesRepository.get();
                    return new SellerRepositoryImpl(client, uploader, dispatchers);
                }
            case 3:
                {
                    CommunityRepository community = (CommunityRepository)this.$authService.get();
                    ZalrotorDataStore store = (ZalrotorDataStore)this.$notesRepository.get();
                    UserRepositoryDefaults users = (UserRepositoryDefaults)this.$preferencesRepository.get();
                    return new CommunityPostDetailViewModel(community, store, users);
                }
            case 4:
                {
                    ProductRepositoryListener products = (ProductRepositoryListener)this.$authService.get();
                    ChatMarker chat = (ChatMarker)this.$notesRepository.get();
                    SupabaseClient client = (SupabaseClient)this.$preferencesRepository.get();
                    return new FindTechnicianViewModel(products, chat, client);
                }
            case 5:
                {
                    // Ids 5, 6 and 7 all take a NeededRepository from the first slot, while
                    // UserRepositoryDefaults moves from the second slot to the third in id 7.
                    NeededRepository needed = (NeededRepository)this.$authService.get();
                    UserRepositoryDefaults users = (UserRepositoryDefaults)this.$notesRepository.get();
                    SupabaseClient client = (SupabaseClient)this.$preferencesRepository.get();
                    return new NeededCommentsViewModel(needed, users, client);
                }
            case 6:
                {
                    NeededRepository needed = (NeededRepository)this.$authService.get();
                    UserRepositoryDefaults users = (UserRepositoryDefaults)this.$notesRepository.get();
                    ChatMarker chat = (ChatMarker)this.$preferencesRepository.get();
                    return new NeededDetailViewModel(needed, users, chat);
                }
            case 7:
                {
                    NeededRepository needed = (NeededRepository)this.$authService.get();
                    FilterRepository filters = (FilterRepository)this.$notesRepository.get();
                    UserRepositoryDefaults users = (UserRepositoryDefaults)this.$preferencesRepository.get();
                    return new NeededViewModel(needed, filters, users);
                }
            // Reached for id 8 and for any value outside 0 to 7, so an unknown id still builds an
            // IDVerificationViewModel instead of failing.
            default:
                {
                    IdVerificationRepository verification = (IdVerificationRepository)this.$authService.get();
                    SupabaseClient client = (SupabaseClient)this.$notesRepository.get();
                    // Only this branch casts the provider itself to e9.a_2 before calling get, so
                    // in the default case $preferencesRepository must be that type or this line
                    // throws ClassCastException.
                    Context context = (Context)((e9.a_2)this.$preferencesRepository).get();
                    return new IDVerificationViewModel(verification, client, context);
                }
        }
    }
}
