/*
 * Builds the class id for one BuiltInNameEntry under the cloneable package id. Variant 0 uses the
 * entry's Kotlin name, and any other variant uses its Java name.
 */
package builtins.loader;

import kotlin.jvm.functions.Function0;

public final class ClassNameSupplier implements Function0 {
    public final int variant;
    public final BuiltInNameEntry nameEntry;

    public ClassNameSupplier(BuiltInNameEntry nameEntry, int variant) {
        this.variant = variant;
        this.nameEntry = nameEntry;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BuiltInNames.cloneable.child(this.nameEntry.kotlinName);
            default:
                return BuiltInNames.cloneable.child(this.nameEntry.javaName);
        }
    }
}
