/*
 * Routes lifecycle events from an observed owner to one target object whose type depends on mode,
 * so the target passed in must match the mode or the cast in onStateChanged throws. Modes 0 and 3
 * react only to ON_RESUME, mode 4 to ON_START and ON_STOP, and the default mode to ON_PAUSE, while
 * modes 1 and 2 act on every event.
 */
package app.checkout.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int mode;
    public final Object target;

    public LifecycleEventHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0: {
                Function0 onResume = (Function0) this.target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    onResume.invoke();
                    return;
                }
                return;
            }
            // Publishes the state the lifecycle moves into; for example, ON_START yields STARTED
            // and ON_STOP yields CREATED.
            case 1:
                ((MutableStateFlow) this.target).setValue(event.getTargetState());
                return;
            case 2: {
                g2.a_2 stateHolder = (g2.a_2) this.target;
                // getClass() throws NullPointerException on a null target before any field is
                // written.
                stateHolder.getClass();
                stateHolder.j = event.getTargetState();
                stateHolder.a();
                return;
            }
            case 3: {
                CommunityViewModel communityViewModel = (CommunityViewModel) this.target;
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Each ON_RESUME calls ensureLoaded with the same "resume" argument; other
                    // events leave the view model untouched.
                    communityViewModel.ensureLoaded("resume");
                    return;
                }
                return;
            }
            case 4: {
                k3.a_2 registry = (k3.a_2) this.target;
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true;
                    return;
                } else {
                    // Events other than ON_START and ON_STOP leave h unchanged.
                    if (event != Lifecycle.Event.ON_STOP) {
                        return;
                    }
                    registry.h = false;
                    return;
                }
            }
            default: {
                VideoPlayerManager videoPlayerManager = (VideoPlayerManager) this.target;
                // Any mode value above 4 lands here, and only ON_PAUSE reaches the player.
                if (event != Lifecycle.Event.ON_PAUSE) {
                    return;
                }
                videoPlayerManager.player.pause();
                return;
            }
        }
    }
}
