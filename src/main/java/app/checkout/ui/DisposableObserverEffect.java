/*
 * Undoes one registration when a DisposableEffect leaves composition. The kind selects how owner
 * and listener are cast and released. The cases cover lifecycle observer removal, removal from an
 * e.c_2 owner, player listener removal, and releasing an address-book state. Each instance holds
 * exactly one owner and listener pair.
 */
package app.checkout.ui;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.q;
import androidx.lifecycle.LifecycleOwner;

import com.zalrotor.app.community.videos.presentation.VideoPlayerManager;
import app.community.videos.VideoPlayerListener;
import app.state2.AddressBookUiState;
import app.state2.PanelState;

public final class DisposableObserverEffect implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object listener;

    public DisposableObserverEffect(int kind, Object owner, Object listener) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleEventHandler) listener);
                return;
            case 1:
                ((e.c_2) owner).b((d.h_2) listener);
                return;
            case 2:
                ((e.c_2) owner).b((d.j_2) listener);
                return;
            case 3:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((q) listener);
                return;
            case 4:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LifecycleEventHandler) listener);
                return;
            case 5:
                ((VideoPlayerManager) owner).player.removeListener((VideoPlayerListener) listener);
                return;
            case 6: {
                AddressBookUiState addressBookUiState = (AddressBookUiState) owner;
                // Release runs before the panel selection is set to null. In this case owner and
                // listener are both states rather than an owner and a listener.
                addressBookUiState.release();
                ((PanelState) listener).selected = null;
                return;
            }
            default:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((q) listener);
                return;
        }
    }
}
