/*
 * Lazily builds and caches the component for one Hilt_MainActivity. generatedComponent checks the
 * volatile component field, then checks it again while holding lock, so buildComponent runs once
 * per holder even when callers race. If buildComponent throws, the field stays null and the next
 * call tries again. buildComponent gets a RetainedComponent through the holder's f_2 factory and
 * wraps two of its fields in a ViewModelMapProvider.
 */
package app.di;

import android.app.Activity;
import android.app.Application;

import androidx.room.l0_2;

import app.di3.RetainedComponent;
import app.di3.ViewModelMapProvider;

import com.zalrotor.app.Hilt_MainActivity;

import app.di.a_2;
import app.di.f_2;

import g9.b_2;

public final class ActivityComponentHolder implements b_2 {
    public volatile ViewModelMapProvider component;
    public l0_2 database;
    public final Hilt_MainActivity activity;
    public final f_2 factory;
    public final Object lock = new Object();

    public ActivityComponentHolder(Hilt_MainActivity activity) {
        this.activity = activity;
        this.factory = new f_2(activity);
    }

    public final ViewModelMapProvider buildComponent() {
        Activity activity = this.activity;
        if (activity.getApplication() instanceof b_2) {
            // The a_2 view returned by s8.j_2.g is cast to RetainedComponent, and any other
            // runtime type throws ClassCastException.
            RetainedComponent retainedComponent = (RetainedComponent) (a_2) s8.j_2.g(this.factory, a_2.class);
            return new ViewModelMapProvider(retainedComponent.component, retainedComponent.self);
        }
        // Reached only when the application is not a b_2. If the application is the plain
        // Application class, the message points to the manifest's android:name; otherwise it names
        // the class that was found.
        StringBuilder message = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ");
        message.append(Application.class.equals(activity.getApplication().getClass()) ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?" : "Found: " + activity.getApplication().getClass());
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = buildComponent();
                }
            }
        }
        return this.component;
    }
}
