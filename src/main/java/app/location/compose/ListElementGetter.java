/*
 * Wraps a list as a Function1 that takes a numeric index and looks up that element; classId
 * selects whether the element is returned as a String or dropped.
 */
package app.location.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListElementGetter implements Function1 {
    public final int classId;
    public final List list;

    public ListElementGetter(List list, int classId) {
        this.classId = classId;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        List list = this.list;
        switch (this.classId) {
            case 0:
            case 2:
            case 13:
            case 15:
                return (String) list.get(((Number) index).intValue());
            case 17:
                // The lookup still runs, so an index outside the list throws even though null is
                // returned.
                list.get(((Number) index).intValue());
                return null;
            default:
                list.get(((Number) index).intValue());
                return null;
        }
    }

    // The callback argument is accepted but not stored.
    public ListElementGetter(int classId, List list, Function1 callback) {
        this.classId = classId;
        this.list = list;
    }
}
