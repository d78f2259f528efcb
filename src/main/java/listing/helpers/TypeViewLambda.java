/*
 * Captures the arguments of one AttributesKt.TypeView_oYZfOzg call (a label, enabled state, click
 * action and three colors) and replays them when the Compose runtime calls it with a composer.
 * invoke adjusts changedFlags after setting its lowest bit and passes changedFlags2 unchanged as
 * the final argument.
 */
package listing.helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TypeViewLambda implements Function2 {
    public final long background;
    public final long border;
    public final boolean enabled;
    public final long foreground;
    public final Function0 onClick;
    public final String text;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameter order matches the positional call in invoke. background, foreground and border are
     * all long, so swapping them compiles but changes the colors drawn.
     */
    public TypeViewLambda(
            String text,
            boolean enabled,
            Function0 onClick,
            long background,
            long foreground,
            long border,
            int changedFlags,
            int changedFlags2
    ) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.background = background;
        this.foreground = foreground;
        this.border = border;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        // Forces the restarted body to run by setting the lowest bit; the Integer argument above
        // is unboxed only to be discarded.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AttributesKt.TypeView_oYZfOzg(this.text, this.enabled, this.onClick, this.background, this.foreground, this.border, composer, updatedFlags, this.changedFlags2);
        return Unit.INSTANCE;
    }
}
