/*
 * Builds click actions that either start a coroutine in a launch scope or open the system image
 * picker, guarded by a boolean flag and a shared loading state. Each of the three constructors
 * fixes the selector through its parameter order. A LazyItemScope with a launcher holder gives 2,
 * the order (LaunchScope, Context, MutableState) gives 1, and (LaunchScope, MutableState, Context)
 * gives 0. invoke() checks the flag and the loading value before acting. Because the loading state
 * is shared with the caller, its current value decides whether a repeated tap does anything.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;

import coroutines.CoroutineBuilders;
import coroutines.LaunchScope;

import activity.ActivityResultLauncherHolder;

import media.MainLooperHolder;

import picker.MediaFilter;

import core.Failure;
import core.Outcome;
import kotlin.Unit;

public final class ImageLibraryAction implements Function0 {
    /**
     * Set only by which constructor runs. 0 and 1 launch the coroutine, and any other value opens
     * the picker.
     */
    public final int selector;
    public final boolean enabled;
    public final Object scope;
    public final MutableState loading;
    public final Object callback;
    public final Context context;

    public ImageLibraryAction(boolean enabled, LazyItemScope scope, MutableState loading, ActivityResultLauncherHolder callback, Context context) {
        selector = 2;
        this.enabled = enabled;
        this.scope = scope;
        this.loading = loading;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                {
                    LaunchScope scope = (LaunchScope) this.scope;
                    AuthenticationViewModel viewModel = (AuthenticationViewModel) this.callback;
                    MutableState loading = this.loading;
                    // Launches only when nothing is loading and the flag is false. Mode 0 goes to
                    // the coroutine body together with the context, the loading state and the view
                    // model.
                    if (!(Boolean) loading.getValue() && !enabled) {
                        CoroutineBuilders.launch(scope, null, null, new FetchSellerCustomersContinuation(context, loading, viewModel, 0), 3);
                    }
                    return Unit.INSTANCE;
                }

            case 1:
                {
                    LaunchScope scope2 = (LaunchScope) scope;
                    AuthenticationViewModel viewModel2 = (AuthenticationViewModel) callback;
                    // Unlike case 0, the loading state is not checked. Each invocation with the
                    // flag false starts another coroutine, this time with mode 1.
                    if (!enabled) {
                        CoroutineBuilders.launch(scope2, null, null, new FetchSellerCustomersContinuation(context, loading, viewModel2, 1), 3);
                    }
                    return Unit.INSTANCE;
                }

            default:
                {
                    ActivityResultLauncherHolder holder = (ActivityResultLauncherHolder) this.callback;
                    // Opens the image picker once; a failed launch resets the loading flag.
                    if (enabled && !(Boolean) loading.getValue()) {
                        // Setting loading before the launch makes a second tap see true and do
                        // nothing. After a successful launch the value is left true here.
                        loading.setValue(true);
                        Object launchResult;
                        try {
                            Object request = MainLooperHolder.create(MediaFilter.IMAGES);
                            holder.launch(request);
                            launchResult = Unit.INSTANCE;
                        } catch (Throwable t) {
                            launchResult = new Failure(t);
                        }
                        // The Failure wrapper turns a thrown launch error into a value. Only a
                        // failed launch clears loading and shows the short toast.
                        if (Outcome.exceptionOrNull(launchResult) != null) {
                            loading.setValue(false);
                            Toast.makeText(context, "Could not open image library.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public ImageLibraryAction(boolean enabled, LaunchScope scope, Context context, MutableState loading, AuthenticationViewModel callback) {
        selector = 1;
        this.enabled = enabled;
        this.scope = scope;
        this.context = context;
        this.loading = loading;
        this.callback = callback;
    }

    public ImageLibraryAction(boolean enabled, LaunchScope scope, MutableState loading, Context context, AuthenticationViewModel callback) {
        selector = 0;
        this.enabled = enabled;
        this.scope = scope;
        this.loading = loading;
        this.context = context;
        this.callback = callback;
    }
}
