/*
 * Function0 that builds one of two tables for a BuiltInsModule, chosen by variant. Variant 0 lists
 * the package providers for four built-in package ids. Any other variant builds three maps between
 * Kotlin-side and JVM-side class references, one entry per BuiltInNameEntry, and wraps them in
 * BuiltInsMappingTables.
 */
package builtins.loader;

import descriptors.PackageProvider;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import types.ClassRef;

public final class BuiltInsMappings implements Function0 {
    public final int variant;
    public final BuiltInsModule builtIns;

    public BuiltInsMappings(BuiltInsModule builtIns, int variant) {
        this.variant = variant;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The order is fixed as cloneable, iterable, collection, serializable;
                // Arrays.asList returns a fixed-size list backed by this array.
                PackageProvider[] providers = new PackageProvider[4];
                BuiltInsModule builtIns = this.builtIns;
                providers[0] = builtIns.moduleDescriptor().getPackageProvider(BuiltInNames.cloneable);
                providers[1] = builtIns.moduleDescriptor().getPackageProvider(BuiltInNames.iterable);
                providers[2] = builtIns.moduleDescriptor().getPackageProvider(BuiltInNames.collection);
                providers[3] = builtIns.moduleDescriptor().getPackageProvider(BuiltInNames.serializable);
                return Arrays.asList(providers);
            default:
                // Keyed by entry, so it iterates in enum declaration order.
                EnumMap kotlinToJvmInMap = new EnumMap(BuiltInNameEntry.class);
                Map jvmToKotlinInMap = new HashMap();
                Map kotlinToJvmOutMap = new HashMap();
                // For each entry, both names are resolved through findClass; a null name or
                // ClassRef is reported with code 47 or 48 and then throw null raises a
                // NullPointerException, so one unresolved entry stops the whole build.
                for (BuiltInNameEntry entry : BuiltInNameEntry.values()) {
                    String kotlinClassifiedName = entry.kotlinName.asString();
                    if (kotlinClassifiedName == null) {
                        BuiltInsModule.reportNullValue(47);
                        throw null;
                    }
                    ClassRef kotlinClassRef = this.builtIns.findClass(kotlinClassifiedName).getClassRef();
                    if (kotlinClassRef == null) {
                        BuiltInsModule.reportNullValue(48);
                        throw null;
                    }
                    String jvmClassifiedName = entry.javaName.asString();
                    if (jvmClassifiedName == null) {
                        BuiltInsModule.reportNullValue(47);
                        throw null;
                    }
                    ClassRef jvmClassRef = this.builtIns.findClass(jvmClassifiedName).getClassRef();
                    if (jvmClassRef == null) {
                        BuiltInsModule.reportNullValue(48);
                        throw null;
                    }
                    // The two HashMaps are keyed by ClassRef in opposite directions, so if two
                    // entries share a ClassRef, the later entry overwrites the earlier one there,
                    // while kotlinToJvmInMap keeps one value per entry.
                    kotlinToJvmInMap.put(entry, jvmClassRef);
                    kotlinToJvmOutMap.put(kotlinClassRef, jvmClassRef);
                    jvmToKotlinInMap.put(jvmClassRef, kotlinClassRef);
                }
                return new BuiltInsMappingTables(kotlinToJvmInMap, kotlinToJvmOutMap, jvmToKotlinInMap);
        }
    }
}
