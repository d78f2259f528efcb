/*
 * Provider that builds a new object on every get, with the type picked by the kind fixed at
 * construction. Kinds 0 through 8 each map to one type, and every other value, including
 * negatives, falls to Game2048Engine. Nothing is cached, so two get calls on the same instance
 * return two distinct objects.
 */
package app.di;

import com.zalrotor.app.advancedFeatures.games_and_tools.GameSecurity;
import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048Engine;
import com.zalrotor.app.filters.filter_ui.FilterRepository;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ImageWaterMarker;
import com.zalrotor.app.listing_screen.useCases.ValidateProductUseCase;
import com.zalrotor.app.services.DeepLinkResultManager;
import com.zalrotor.app.services.NotificationRegistrationManager;

import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.android.HandlerDispatcher;

public final class ComponentFactory implements Provider {
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new RetainedLifecycleImpl();
            case 1:
                return new ImageWaterMarker();
            case 2:
                return new DeepLinkResultManager();
            case 3:
                return new NotificationRegistrationManager();
            case 4:
                return new ValidateProductUseCase();
            case 5:
                // SupervisorJob lets a failing child coroutine fail without cancelling its
                // siblings or the scope, and work runs on the Default dispatcher unless told
                // otherwise.
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getDefault()));
            case 6:
                // The main dispatcher is cast to HandlerDispatcher, so get throws
                // ClassCastException if it is of any other type.
                return new DispatcherProvider((HandlerDispatcher) Dispatchers.getMain(), Dispatchers.getIO(), Dispatchers.getDefault());
            case 7:
                return new GameSecurity();
            case 8:
                return new FilterRepository();
            // For example, kind 9 or kind -1 ends up here.
            default:
                return new Game2048Engine();
        }
    }
}
