/*
 * Acts as a dagger.internal.Factory for two view models, chosen by kind. get resolves five
 * providers and one factory and passes the results to the CommunityViewModel constructor or the
 * CreatePostViewModel constructor. The same six fields feed both kinds but yield different types
 * for each, so the field names match only the kind 0 wiring. Each get call constructs a new view
 * model; nothing is cached.
 */
package app.community.presentation;

import android.content.Context;

import com.zalrotor.app.authentication.UserRepositoryDefaults;
import com.zalrotor.app.community.data.repository.CommunityRepository;
import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.community.presentation.CreatePostViewModel;
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;
import com.zalrotor.app.dataStore.ZalrotorDataStore;
import com.zalrotor.app.databaseRepositories.product_repository.ProductRepositoryListener;
import com.zalrotor.app.utils.VideoCompressorManager;

import app.upload.MediaUploader;
import io.github.jan.supabase.SupabaseClient;

public final class CommunityViewModelProvider implements dagger.internal.Factory {
    // 0 builds the CommunityViewModel, otherwise the CreatePostViewModel
    public final int kind;
    /**
     * Supplies the CommunityRepository for both kinds. Every other provider field yields a
     * different type depending on kind.
     */
    public final dagger.internal.Provider repositoryProvider;
    /**
     * Kind 0 casts its value to VideoPlayerManager, and kind 1 casts it to MediaUploader.
     */
    public final dagger.internal.Provider videoManagerProvider;
    /**
     * Kind 0 casts its value to UserRepositoryDefaults, and kind 1 casts it to
     * VideoCompressorManager.
     */
    public final dagger.internal.Provider authProvider;
    /**
     * Kind 0 casts its value to ProductRepositoryListener, and kind 1 casts it to
     * UserRepositoryDefaults.
     */
    public final dagger.internal.Provider productRepositoryProvider;
    /**
     * Kind 0 casts its value to ZalrotorDataStore, and kind 1 casts it to SupabaseClient.
     */
    public final dagger.internal.Provider dataStoreProvider;
    /**
     * Declared as a Factory but cast to e9.a_2 in get. Kind 0 reads its field b without calling
     * get, and kind 1 calls get and casts the result to Context.
     */
    public final dagger.internal.Factory contextProvider;

    public CommunityViewModelProvider(dagger.internal.Provider repositoryProvider, dagger.internal.Provider videoManagerProvider, dagger.internal.Provider authProvider,
            dagger.internal.Provider productRepositoryProvider, dagger.internal.Provider dataStoreProvider, dagger.internal.Factory contextProvider, int kind) {
        this.kind = kind;
        this.repositoryProvider = repositoryProvider;
        this.videoManagerProvider = videoManagerProvider;
        this.authProvider = authProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    // Each cast throws ClassCastException if the providers given to the
                    // constructor do not supply the types this kind expects.
                    CommunityRepository repository = (CommunityRepository) repositoryProvider.get();
                    VideoPlayerManager manager = (VideoPlayerManager) videoManagerProvider.get();
                    UserRepositoryDefaults userRepository = (UserRepositoryDefaults) authProvider.get();
                    ProductRepositoryListener productRepository = (ProductRepositoryListener) productRepositoryProvider.get();
                    ZalrotorDataStore store = (ZalrotorDataStore) dataStoreProvider.get();
                    androidx.lifecycle.r0_2 handle = (androidx.lifecycle.r0_2) ((e9.a_2) contextProvider).b;
                    return new CommunityViewModel(repository, manager, userRepository, productRepository, store, handle);
                }
            default:
                {
                    CommunityRepository repository = (CommunityRepository) repositoryProvider.get();
                    MediaUploader uploader = (MediaUploader) videoManagerProvider.get();
                    VideoCompressorManager manager = (VideoCompressorManager) authProvider.get();
                    UserRepositoryDefaults userRepository = (UserRepositoryDefaults) productRepositoryProvider.get();
                    SupabaseClient client = (SupabaseClient) dataStoreProvider.get();
                    Context context = (Context) ((e9.a_2) contextProvider).get();
                    return new CreatePostViewModel(repository, uploader, manager, userRepository, client, context);
                }
        }
    }
}
