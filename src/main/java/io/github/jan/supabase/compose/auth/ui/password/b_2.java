/*
 * Binds a content callback and a MutableState at construction. When called with a Composer and an
 * Integer, it passes all four to one of four PasswordFieldKt targets chosen by the index.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda over a content callback and a state; the index picks the target.
public final class b_2 implements Function2 {
    public final int i;
    public final Function3 j;
    public final MutableState k;

    public b_2(Function3 content, MutableState state, int index) {
        i = index;
        j = content;
        k = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Indexes 0 to 2 select named cases; any other value, including negative ones, calls
        // PasswordFieldKt.c.
        switch(i) {
            case 0:
                return PasswordFieldKt.f(j, k, (Composer)p1, (Integer)p2);
            case 1:
                return PasswordFieldKt.s(j, k, (Composer)p1, (Integer)p2);
            case 2:
                return PasswordFieldKt.p(j, k, (Composer)p1, (Integer)p2);
            default:
                return PasswordFieldKt.c(j, k, (Composer)p1, (Integer)p2);
        }
    }
}
