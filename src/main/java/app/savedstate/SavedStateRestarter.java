/*
 * Keeps the saved-state restore bookkeeping for a registry owner and hooks it into the owner's
 * lifecycle once. attach must be called while the owner's lifecycle is still INITIALIZED, and only
 * once. It runs the attacher callback, registers a lifecycle observer bound to this instance, then
 * marks itself attached.
 */
package app.savedstate;

import app.data.ComposableLambdaHolder;

import app.checkout.ui.LifecycleEventHandler;

import app.checkout.actions.SaveButtonClickAction;

import app.errors.CoroutineErrors;

import android.os.Bundle;

import androidx.lifecycle.q;

import androidx.lifecycle.x_2;

import owner.RegistryOwner;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public boolean attached;
    public Bundle savedState;
    public boolean restored;
    public final RegistryOwner owner;
    public final SaveButtonClickAction attacher;
    public final ComposableLambdaHolder providers;
    public final LinkedHashMap components;
    public boolean canRestore;

    public SavedStateRestarter(RegistryOwner owner, SaveButtonClickAction saveButtonClickAction) {
        this.owner = owner;
        this.attacher = saveButtonClickAction;
        this.providers = new ComposableLambdaHolder(18);
        this.components = new LinkedHashMap();
        // Restoring is allowed from construction onward.
        this.canRestore = true;
    }

    public final void attach() {
        x_2 lifecycleOwner = this.owner;
        // If the owner has already moved past INITIALIZED, a message is passed to
        // CoroutineErrors.x and the method returns without attaching.
        if (!(lifecycleOwner.getLifecycle().getCurrentState() == q.INITIALIZED)) {
            CoroutineErrors.x("Restarter must be created only during owner's initialization stage");
            return;
        }
        // A second call is rejected the same way, so the attacher and the observer run at most
        // once.
        if (this.attached) {
            CoroutineErrors.x("SavedStateRegistry was already attached.");
            return;
        }
        this.attacher.invoke();
        // The observer receives this instance, giving it access to the saved-state fields.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventHandler(this, 4));
        // The flag is set last, so if the attacher or the observer registration throws, attached
        // stays false.
        this.attached = true;
    }
}
