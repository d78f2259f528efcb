/*
 * Builds, once at class initialization, an insertion-ordered set of ClassIds for six StandardTypes
 * names. It also builds one separate ClassId for TYPE_G; each ClassId is formed from a name's
 * parent package and short name.
 */
package builtins.classids;

import standard.StandardTypes;

import app.font.ColorListFactory;

import java.util.LinkedHashSet;

import naming.ClassId;
import naming.PackageFqName;

public abstract class BuiltInClassIds {

    public static final LinkedHashSet builtInClassIdSet;

    public static final ClassId extraClassId;

    static {
        Iterable names = ColorListFactory.of(new PackageFqName[]{StandardTypes.TYPE_A, StandardTypes.TYPE_H, StandardTypes.TYPE_I, StandardTypes.TYPE_C, StandardTypes.TYPE_D, StandardTypes.TYPE_F});
        // LinkedHashSet keeps the order of the six names and drops any duplicate ClassId.
        LinkedHashSet linkedHashSet = new LinkedHashSet<>();
        for (PackageFqName name : (Iterable<PackageFqName>) names) {
            linkedHashSet.add(new ClassId(name.parent(), name.fqName.shortName()));
        }
        builtInClassIdSet = linkedHashSet;
        PackageFqName extraName = StandardTypes.TYPE_G;
        extraClassId = new ClassId(extraName.parent(), extraName.fqName.shortName());
    }
}
