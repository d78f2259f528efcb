/*
 * Holds every argument of a TextFieldValue password-field call and forwards them to
 * PasswordFieldKt.l or PasswordFieldKt.a when called with a Composer and an Integer. There is no
 * index parameter. Two constructors with the same types in a different order set it instead:
 * taking the boxed Boolean before the third primitive flag gives 0, and taking it after gives 1.
 * Both write the same fields, so invoke passes one fixed order whichever constructor ran.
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
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda for a TextFieldValue password field; each constructor fixes which target is called.
public final class h_2 implements Function2 {
    public final int i;
    public final TextFieldValue j;
    public final Function1 k;
    public final List l;
    public final Modifier m;
    public final Function1 n;
    public final KeyboardActions o;
    public final KeyboardOptions p;
    public final boolean q;
    public final boolean r;
    /**
     * Declared before s, and invoke passes t before s in both branches. Targets therefore receive
     * two flags, the boxed Boolean, then the third flag.
     */
    public final Boolean t;
    public final boolean s;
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
     * Java chooses this overload when the tenth argument has static type Boolean and the eleventh
     * boolean. For example, null then true fits only here, because null cannot become a primitive
     * boolean, so i becomes 0.
     */
    public h_2(TextFieldValue value, Function1 firstHandler, List list, Modifier modifier, Function1 secondHandler, KeyboardActions actions, KeyboardOptions options, boolean firstFlag, boolean secondFlag, Boolean optionalFlag, boolean thirdFlag, MutableInteractionSource source, TextStyle style, Shape shape, TextFieldColors colors, Function2 firstSlot, Function2 secondSlot, Function3 firstContent, Function3 secondContent, Function2 thirdSlot, String text, boolean fourthFlag, int firstMask, int secondMask, int thirdMask, int fourthMask) {
        i = 0;
        j = value;
        k = firstHandler;
        l = list;
        m = modifier;
        n = secondHandler;
        o = actions;
        p = options;
        q = firstFlag;
        r = secondFlag;
        t = optionalFlag;
        s = thirdFlag;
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
        // Index 0 calls PasswordFieldKt.l. Index 1, the only other value either constructor sets,
        // calls PasswordFieldKt.a. Each receives the twenty-six stored values, then the Composer
        // and the Integer.
        switch(i) {
            case 0:
                return PasswordFieldKt.l(j, k, l, m, n, o, p, q, r, t, s, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, (Composer)p1, (Integer)p2);
            default:
                return PasswordFieldKt.a(j, k, l, m, n, o, p, q, r, t, s, u, v, w, x, y, z, A, B, C, D, E, F, G, H, I, (Composer)p1, (Integer)p2);
        }
    }

    /**
     * Takes the boxed Boolean after the third flag, matching e_2, and sets i to 1. It stores s and
     * t by meaning rather than position, so invoke sends the same field order as after the first
     * constructor.
     */
    public h_2(TextFieldValue value, Function1 firstHandler, List list, Modifier modifier, Function1 secondHandler, KeyboardActions actions, KeyboardOptions options, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Boolean optionalFlag, MutableInteractionSource source, TextStyle style, Shape shape, TextFieldColors colors, Function2 firstSlot, Function2 secondSlot, Function3 firstContent, Function3 secondContent, Function2 thirdSlot, String text, boolean fourthFlag, int firstMask, int secondMask, int thirdMask, int fourthMask) {
        i = 1;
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
}
