/*
 * Lazily creates the app-wide SingletonComponent from the delegate of the Dispatcher given at
 * construction. The volatile field and the second null check under lock make creation happen only
 * once, even when threads race.
 */
package app.di;

import app.dispatch.Dispatcher;

import app.di3.SingletonComponent;

import com.zalrotor.app.di.Hilt_ZalrotorApplicationClass;

import g9.b_2;

public final class ApplicationComponentHolder implements b_2 {
    public volatile SingletonComponent component;
    public final Object lock = new Object();
    public final Dispatcher holder;

    public ApplicationComponentHolder(Dispatcher dispatcher) {
        this.holder = dispatcher;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    // The delegate must be a Hilt_ZalrotorApplicationClass, or the cast throws.
                    this.component = new SingletonComponent(new c1.j_2((Hilt_ZalrotorApplicationClass) this.holder.delegate, 1));
                }
            }
        }
        return this.component;
    }
}
