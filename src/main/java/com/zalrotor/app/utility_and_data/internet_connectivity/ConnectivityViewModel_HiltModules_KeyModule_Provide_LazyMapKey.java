/*
 * Supplies the class name used as the KeyModule map key; the unused field keeps
 * ConnectivityViewModel's type referenced.
 */
package com.zalrotor.app.utility_and_data.internet_connectivity;

public final class ConnectivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    @SuppressWarnings("unused")
    static ConnectivityViewModel keepFieldType;

    public static String lazyClassKeyName = "com.zalrotor.app.utility_and_data.internet_connectivity.ConnectivityViewModel";
}
