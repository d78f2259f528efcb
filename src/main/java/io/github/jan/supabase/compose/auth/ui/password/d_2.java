/*
 * Captures every setting of a String password field: value, list, handlers, flags, style, slot
 * lambdas, keyboard options and actions, interaction source, shape, colors and two content
 * lambdas. When invoked with a MutableState, a Composer and an Integer, it replays them unchanged
 * into a PasswordFieldKt target. Nothing is copied or checked along the way.
 */
package io.github.jan.supabase.compose.auth.ui.password;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda for a String password field, receiving a MutableState; the index picks the target.
public final class d_2 implements Function3 {
    public final int i;
    public final String j;
    public final List k;
    public final Function1 l;
    /**
     * A boxed Boolean that can hold null, unlike the primitive flags p, q and x.
     */
    public final Boolean m;
    public final Function1 n;
    public final Modifier o;
    public final boolean p;
    public final boolean q;
    public final TextStyle r;
    public final Function2 s;
    public final Function2 t;
    public final Function2 u;
    public final KeyboardOptions v;
    public final KeyboardActions w;
    public final boolean x;
    public final MutableInteractionSource y;
    public final Shape z;
    public final TextFieldColors A;
    public final Function3 B;
    public final Function3 C;

    /**
     * Fields are filled in parameter order, which is also the order invoke passes them on.
     * Reordering a parameter means changing invoke and every caller to match.
     */
    public d_2(String value, List list, Function1 firstHandler, Boolean optionalFlag, Function1 secondHandler, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle style, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, KeyboardOptions options, KeyboardActions actions, boolean thirdFlag, MutableInteractionSource source, Shape shape, TextFieldColors colors, Function3 firstContent, Function3 secondContent, int index) {
        i = index;
        j = value;
        k = list;
        l = firstHandler;
        m = optionalFlag;
        n = secondHandler;
        o = modifier;
        p = firstFlag;
        q = secondFlag;
        r = style;
        s = firstSlot;
        t = secondSlot;
        u = thirdSlot;
        v = options;
        w = actions;
        x = thirdFlag;
        y = source;
        z = shape;
        A = colors;
        B = firstContent;
        C = secondContent;
    }

    /**
     * Index 0 calls PasswordFieldKt.q and any other value calls PasswordFieldKt.x. Both receive
     * the same twenty captured values, followed by p1 cast to MutableState, the Composer and the
     * Integer.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch(i) {
            case 0:
                return PasswordFieldKt.q(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, (MutableState)p1, (Composer)p2, (Integer)p3);
            default:
                return PasswordFieldKt.x(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, (MutableState)p1, (Composer)p2, (Integer)p3);
        }
    }
}
