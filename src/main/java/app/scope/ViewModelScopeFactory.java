/*
 * Stateless singleton factory that builds a view model for a requested class. It passes the class
 * to RelativeTimeFormatter.j and hands that result to MapUtils.r, ignoring the creation extras.
 */
package app.scope;

import androidx.lifecycle.c1_2;

import androidx.lifecycle.z0_2;

import app.time.RelativeTimeFormatter;

import app.util.MapUtils;

import app.runtime.d_2;

import viewmodel.CreationExtrasWithArg;

public final class ViewModelScopeFactory implements c1_2 {
    public static final ViewModelScopeFactory INSTANCE = new ViewModelScopeFactory();

    @Override
    public final z0_2 c(d_2 kClass, CreationExtrasWithArg creationExtrasWithArg) {
        return MapUtils.r(RelativeTimeFormatter.j(kClass));
    }
}
