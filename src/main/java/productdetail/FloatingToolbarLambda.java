/*
 * Restart callback for AppColors4.ProgressiveFloatingToolbar_TgFrcIs. It captures two flags, a
 * color, three callbacks, a Modifier and two flag ints, and when Compose calls invoke with a
 * Composer and an int it re-renders the toolbar with the same values. Only changedFlags is
 * reworked, by setting bit 0 and passing it through updateChangedFlags; defaultFlags goes through
 * as stored.
 */
package productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class FloatingToolbarLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;

    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Passed last and unchanged on every re-invocation.
     */
    public final int defaultFlags;

    public final boolean isEnabled;
    public final boolean isExpanded;
    public final long color;

    public FloatingToolbarLambda(
            boolean isEnabled, boolean isExpanded, long color,
            kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird,
            Modifier modifier, int changedFlags, int defaultFlags) {

        this.isEnabled = isEnabled;
        this.isExpanded = isExpanded;
        this.color = color;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is ignored apart from its null check; the stored flags replace it.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With stored changedFlags 4, the value given to updateChangedFlags is 5.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        AppColors4.ProgressiveFloatingToolbar_TgFrcIs(
                this.isEnabled, this.isExpanded, this.color,
                this.onFirst, this.onSecond, this.onThird,
                this.modifier, composer, iUpdateChangedFlags, this.defaultFlags);

        return kotlin.Unit.INSTANCE;
    }
}
