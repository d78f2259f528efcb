/*
 * Binds a content callback and a List at construction. When called with a Composer and an Integer,
 * it forwards all four to one of four PasswordFieldKt targets chosen by the index.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda over a content callback and a list; the index picks the target.
public final class c_2 implements Function2 {
    public final int i;
    public final Function3 j;
    public final List k;

    public c_2(Function3 content, List list, int index) {
        i = index;
        j = content;
        k = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Indexes 0 to 2 select named cases; every other value calls PasswordFieldKt.b.
        switch(i) {
            case 0:
                return PasswordFieldKt.v(j, k, (Composer)p1, (Integer)p2);
            case 1:
                return PasswordFieldKt.o(j, k, (Composer)p1, (Integer)p2);
            case 2:
                return PasswordFieldKt.w(j, k, (Composer)p1, (Integer)p2);
            default:
                return PasswordFieldKt.b(j, k, (Composer)p1, (Integer)p2);
        }
    }
}
