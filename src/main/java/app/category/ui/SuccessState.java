/*
 * Represents the success state as a value with no fields; SUCCESS is one shared instance, built by
 * passing 26 to the superclass.
 */
package app.category.ui;

import app.font.e_2;

public final class SuccessState extends e_2 {
    
    public static final SuccessState SUCCESS = new SuccessState(26);

    public SuccessState(int kind) {
        super(kind);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on type, so any two SuccessState objects are equal, and the
        // constant hash code matches that rule.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1617368009;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
