/*
 * Verifies that the caller is on the main thread before touching the pending set. Off the main
 * thread it reports an illegal state and returns without reading the set.
 */
package app.di.viewmodel;

import android.os.Looper;

import app.errors.CoroutineErrors;
import app.looper.MainLooperHolder;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet pendingTasks = new HashSet();

    public final void drainPending() {
        // The main thread is looked up once and cached.
        if (MainLooperHolder.mainThread == null) {
            MainLooperHolder.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != MainLooperHolder.mainThread) {
            CoroutineErrors.illegalState("Must be called on the Main thread.");
            return;
        }
        Iterator it = this.pendingTasks.iterator();
        // At most the first element is touched, and an empty set does nothing.
        if (it.hasNext()) {
            it.next().getClass();
            com.google.android.gms.common.a_2.p();
        }
    }
}
