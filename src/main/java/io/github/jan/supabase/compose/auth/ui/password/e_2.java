/*
 * Holds every argument of a String password-field call, including a trailing String, a fourth flag
 * and four ints. When invoked with a Composer and an Integer, it forwards them in order to a
 * PasswordFieldKt target. Unlike d_2, it takes no MutableState and is a two-argument function.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda for a String password field; the index picks the target.
public final class e_2 implements Function2 {
    public final int i;
    public final String j;
    public final Function1 k;
    public final List l;
    public final Modifier m;
    public final Function1 n;
    public final KeyboardActions o;
    public final KeyboardOptions p;
    public final boolean q;
    public final boolean r;
    public final boolean s;
    /**
     * The only nullable flag; the q, r, s and E flags are primitives.
     */
    public final Boolean t;
    public final MutableInteractionSource u;
    public final TextStyle v;
    public final Shape w;
    public final TextFieldColors x;
    public final Function2 y;
    public final Function2 z;
    public final Function3 A;
    public final Function3 B;
    public final Function2 C;
    public final String D;
    public final boolean E;
    public final int F;
    public final int G;
    public final int H;
    public final int I;

    /**
     * The three primitive flags come before the boxed Boolean, and invoke passes q, r, s, t in
     * that same order. h_2's first constructor takes these flags in a different order.
     */
    public e_2(String value, Function1 firstHandler, List list, Modifier modifier, Function1 secondHandler, KeyboardActions actions, KeyboardOptions options, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Boolean optionalFlag, MutableInteractionSource source, TextStyle style, Shape shape, TextFieldColors colors, Function2 firstSlot, Function2 secondSlot, Function3 firstContent, Function3 secondContent, Function2 thirdSlot, String text, boolean fourthFlag, int firstMask, int secondMask, int thirdMask, int fourthMask, int index) {
        i = index;
        j = value;
        k = firstHandler;
        l = list;
        m = modifier;
        n = secondHandler;
        o = actions;
        p = options;
        q = firstFlag;
        r = secondFlag;
        s = thirdFlag;
        t = optionalFlag;
        u = source;
        v = style;
        w = shape;
        x = colors;
        y = firstSlot;
        z = secondSlot;
        A = firstContent;
        B = secondContent;
        C = thirdSlot;
        D = text;
        E = fourthFlag;
        F = firstMask;
        G = secondMask;
        H = thirdMask;
        I = fourthMask;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Index 0 calls PasswordFieldKt.d and any other value calls PasswordFieldKt.e. Each
        // receives all twenty-six captured values, then the Composer and the Integer.
        switch(i) {
            case 0:
                return PasswordFieldKt.d(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, (Composer)p1, (Integer)p2);
            default:
                return PasswordFieldKt.e(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, (Composer)p1, (Integer)p2);
        }
    }
}
