/*
 * Keeps a TextFieldValue. When invoked with a List, a Composer and an Integer, it passes the value
 * first and those three after it to PasswordFieldKt.k for index 0, or to PasswordFieldKt.h for any
 * other index.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function3;

// Composable lambda over a TextFieldValue, receiving a list; the index picks the target.
public final class f_2 implements Function3 {
    public final int i;
    public final TextFieldValue j;

    public f_2(TextFieldValue value, int index) {
        i = index;
        j = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch(i) {
            case 0:
                return PasswordFieldKt.k(j, (List)p1, (Composer)p2, (Integer)p3);
            default:
                return PasswordFieldKt.h(j, (List)p1, (Composer)p2, (Integer)p3);
        }
    }
}
