/*
 * Creates, on first request, the ServiceBinding for one Hilt_ZalrotorFirebaseMessagingService from
 * the self field of the application's SingletonComponent, then returns that same object on later
 * calls. When the application is not a b_2, d1_2.k receives its class and a message and nothing is
 * stored, so the method returns null unless that call throws.
 */
package app.di;

import android.app.Application;

import app.di3.ServiceBinding;
import app.di3.SingletonComponent;

import com.zalrotor.app.services.Hilt_ZalrotorFirebaseMessagingService;

import app.di.j_2;

import g9.b_2;

import ib.d1_2;

public final class ServiceComponentHolder implements b_2 {
    public ServiceBinding component;
    public final Hilt_ZalrotorFirebaseMessagingService service;

    public ServiceComponentHolder(Hilt_ZalrotorFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public final Object generatedComponent() {
        // Unlike the activity and application holders, this check takes no lock and the field is
        // not volatile.
        if (this.component == null) {
            Application application = this.service.getApplication();
            if (application instanceof b_2) {
                this.component = new ServiceBinding(((SingletonComponent) (j_2) s8.j_2.g(application, j_2.class)).self);
            } else {
                d1_2.k(application.getClass(), "Hilt service must be attached to an @HiltAndroidApp Application. Found: ");
            }
        }
        return this.component;
    }
}
