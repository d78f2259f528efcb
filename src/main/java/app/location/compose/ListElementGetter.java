package app.location.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps an index to an element of list. ClassIds 0, 2, 13 and 15 return it as a String; all others
 * fetch it and return null.
 */
public final class ListElementGetter implements Function1 {
    public final int classId;
    public final List list;

    public ListElementGetter(List list, int i) {
        this.classId = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        List list = this.list;
        switch (i) {
            case 0:
            case 2:
            case 13:
            case 15:
                // An index outside the list throws IndexOutOfBoundsException in every branch. A
                // non-String element fails the cast here.
                int iIntValue3 = ((Number) obj).intValue();
                return (String) list.get(iIntValue3);
            case 17:
                int iIntValue = ((Number) obj).intValue();
                list.get(iIntValue);
                return null;
            default:
                int iIntValue2 = ((Number) obj).intValue();
                list.get(iIntValue2);
                return null;
        }
    }

    // The callback argument is accepted but not stored.
    public ListElementGetter(int i, List list, Function1 function1) {
        this.classId = i;
        this.list = list;
    }
}
