/*
 * Represents the loading state as a value with no fields; LOADING is one shared instance, built by
 * passing 26 to the superclass.
 */
package app.category.ui;

import app.font.e_2;

public final class LoadingState2 extends e_2 {
    
    public static final LoadingState2 LOADING = new LoadingState2(26);

    public LoadingState2(int kind) {
        super(kind);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, so any two LoadingState2 objects are equal, and the fixed
        // hash code stays consistent with that.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 586452336;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
