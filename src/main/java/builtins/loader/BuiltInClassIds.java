/*
 * Builds an ordered set of name keys for built-in classes once, during class initialization. It
 * first makes one class id per BuiltInNameEntry under the cloneable package id, then appends the
 * boxed, number and collection ids from ExtraClassIds. Each id is reduced to a ClassNameKey of
 * short name and package name, so duplicates collapse while first-seen order is kept.
 */
package builtins.loader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

import names.ClassId;
import names.ClassNameKey;

public abstract class BuiltInClassIds {
    public static final LinkedHashSet classIds;

    static {
        Iterable entries = (Iterable) BuiltInNameEntry.entries;
        // Presizes the list to the entry count, or to 10 if entries is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            BuiltInNameEntry entry = (BuiltInNameEntry) it.next();
            arrayList.add(BuiltInNames.cloneable.child(entry.kotlinName));
        }
        // Each plus returns a new list, giving the order: entries, then boxed, numbers and
        // collections.
        List arrayList2 = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(arrayList, ExtraClassIds.boxed.asClassIds()), ExtraClassIds.numbers.asClassIds()), ExtraClassIds.collections.asClassIds());
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            ClassId classId = (ClassId) it2.next();
            linkedHashSet.add(new ClassNameKey(classId.getShortClassName(), classId.packageFqName.toUnsafe()));
        }
        classIds = linkedHashSet;
    }
}
