/*
 * Dagger factory that builds one of five objects depending on kind: the AI chat view model, the
 * chat repository, the subscription view model, the authentication view model or the needed-post
 * view model. Each get call reads the four providers, casts their values to the types its branch
 * expects and passes them to a constructor, so a new object is created on every call. Which
 * dependency each provider supplies differs by kind, so the provider order given at construction
 * must match the branch that will read them.
 */
package app.ai;

import com.zalrotor.app.ai.ZalrotorAiViewModel;
import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.database.ProductDatabase;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.messages.data.ChatRepositoryImpl;
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel;
import com.zalrotor.app.payment.data.repository.PaymentDataMarker;
import com.zalrotor.app.services.NotificationRegistrationManager;
import com.zalrotor.app.subscription.SubscriptionMarker;
import com.zalrotor.app.subscription.SubscriptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import com.zalrotor.app.utility_and_data.SupabaseImageUrlManager;

import app.upload.ImageUploader;

import coroutines.TaskScope;

import app.needed.repository.NeededRepository;

public final class ViewModelFactory implements Factory {

    /**
     * Values 0 to 3 pick a specific branch, and any other value builds the needed-post view model.
     */
    public final int kind;
    /**
     * The four providers carry different types per kind. For example, the first is the product
     * repository in kind 0 but the Supabase client in kinds 1 and 3.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The casts fail with ClassCastException at the first provider whose value does
                // not match, before any constructor runs.
                ProductRepositoryListener productRepository = (ProductRepositoryListener)this.firstProvider.get();
                ZalrotorDataStore dataStore = (ZalrotorDataStore)this.secondProvider.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults)this.thirdProvider.get();
                SupabaseImageUrlManager imageUrlManager = (SupabaseImageUrlManager)this.fourthProvider.get();
                return new ZalrotorAiViewModel(productRepository, dataStore, userRepository, imageUrlManager);
            }
            case 1: {
                SupabaseClient client = (SupabaseClient)this.firstProvider.get();
                ProductDatabase database = (ProductDatabase)this.secondProvider.get();
                ImageUploader uploader = (ImageUploader)this.thirdProvider.get();
                TaskScope scope = (TaskScope)this.fourthProvider.get();
                // This branch yields a repository rather than a view model, built from the client,
                // the local database, the uploader and a task scope.
                return new ChatRepositoryImpl(client, database, uploader, scope);
            }
            case 2: {
                SubscriptionMarker subscription = (SubscriptionMarker)this.firstProvider.get();
                SupabaseClient client = (SupabaseClient)this.secondProvider.get();
                PaymentDataMarker payment = (PaymentDataMarker)this.thirdProvider.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults)this.fourthProvider.get();
                return new SubscriptionViewModel(subscription, client, payment, userRepository);
            }
            case 3: {
                SupabaseClient client = (SupabaseClient)this.firstProvider.get();
                ZalrotorDataStore dataStore = (ZalrotorDataStore)this.secondProvider.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults)this.thirdProvider.get();
                NotificationRegistrationManager manager = (NotificationRegistrationManager)this.fourthProvider.get();
                return new AuthenticationViewModel(client, dataStore, userRepository, manager);
            }
            default: {
                NeededRepository neededRepository = (NeededRepository)this.firstProvider.get();
                UserRepositoryDefaults userRepository = (UserRepositoryDefaults)this.secondProvider.get();
                ZalrotorDataStore dataStore = (ZalrotorDataStore)this.thirdProvider.get();
                // The fourth provider's value is cast inline. Here the product repository comes
                // last, while in kind 0 it comes first.
                return new AddNeededPostViewModel(neededRepository, userRepository, dataStore, (ProductRepositoryListener)this.fourthProvider.get());
            }
        }
    }
}
