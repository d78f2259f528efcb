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
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import app.functional.Callback1;
import app.functional.Callback2;
import app.functional.Callback3;

// Composable lambda for a TextFieldValue password field, receiving a MutableState; the index picks the target.
public final class g_2 implements Callback3 {
    public final int i;
    public final TextFieldValue j;
    public final List k;
    public final Callback1 l;
    public final Boolean m;
    public final Callback1 n;
    public final Modifier o;
    public final boolean p;
    public final boolean q;
    public final TextStyle r;
    public final Callback2 s;
    public final Callback2 t;
    public final Callback2 u;
    public final KeyboardOptions v;
    public final KeyboardActions w;
    public final boolean x;
    public final MutableInteractionSource y;
    public final Shape z;
    public final TextFieldColors A;
    public final Callback3 B;
    public final Callback3 C;

    /**
     * Same field layout and argument order as d_2, with a TextFieldValue in place of the String.
     * Each field is passed to the target in the order it is assigned here, followed by the
     * per-call MutableState, Composer and Integer, so any change must be made in all three places.
     */
    public g_2(TextFieldValue value, List list, Callback1 firstHandler, Boolean optionalFlag, Callback1 secondHandler, Modifier modifier, boolean firstFlag, boolean secondFlag, TextStyle style, Callback2 firstSlot, Callback2 secondSlot, Callback2 thirdSlot, KeyboardOptions options, KeyboardActions actions, boolean thirdFlag, MutableInteractionSource source, Shape shape, TextFieldColors colors, Callback3 firstContent, Callback3 secondContent, int index) {
        i = index;
        j = value;
        k = list;
        l = firstHandler;
        // optionalFlag is a boxed Boolean and can be null, unlike the three primitive flags.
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

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Index 0 calls m; all other values call j.
        switch(i) {
            case 0:
                return PasswordFieldKt.m(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, (MutableState)p1, (Composer)p2, (Integer)p3);
            default:
                return PasswordFieldKt.j(j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, (MutableState)p1, (Composer)p2, (Integer)p3);
        }
    }
}
