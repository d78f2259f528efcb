/*
 * Function0 that returns a value computed from a captured list, chosen by variant. The result is
 * the list size, a call on its first element, or whatever a helper returns when given the whole
 * list.
 */
package app.home.ui;

import io.ktor.http.Url;

import java.util.List;

import okhttp3.Handshake;

import kotlin.jvm.functions.Function0;

public final class ListDispatchAction implements Function0 {
    public final List list;
    public final int variant;

    public ListDispatchAction(List list, int variant) {
        this.variant = variant;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 1:
                // Variants 1 and 2 call get(0), which throws IndexOutOfBoundsException on an empty
                // list. The first element must be an fb.v, or a ClassCastException follows.
                return ((fb.v) this.list.get(0)).c();
            case 2:
                return ((fb.v) this.list.get(0)).c();
            case 0:
                // Variants 0, 3, 4, 6 and 7 return the size boxed as an Integer.
                return Integer.valueOf(this.list.size());
            case 3:
                return Integer.valueOf(this.list.size());
            case 4:
                return Integer.valueOf(this.list.size());
            case 5:
                // Variants 5, 8 and the default pass the list itself to a helper and return its
                // result unchanged.
                return Url.d(this.list);
            case 6:
                return Integer.valueOf(this.list.size());
            case 7:
                return Integer.valueOf(this.list.size());
            case 8:
                return Handshake.Companion.b(this.list);
            default:
                return Handshake.Companion.a(this.list);
        }
    }
}
