/*
 * Function wrapper that, when invoked with a Composer, calls
 * ModelSelectionScreenKt.showSkipModelInlineOption with two captured long values, the captured
 * content and the stored flags.
 */
package listing_screen.selection_screens;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda implements Function2 {
    /**
     * Each field is handed unchanged to showSkipModelInlineOption on every invocation.
     */
    public final Function0 content;
    public final int flags;
    public final long secondValue;
    public final long firstValue;

    public ScreenContentLambda(Function0 content, long firstValue, long secondValue, int flags) {
        this.content = content;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // p2 is only unboxed, rejecting null, and its value is dropped; the stored flags are
        // passed in its place.
        ModelSelectionScreenKt.showSkipModelInlineOption(this.firstValue, this.secondValue, this.content, composer, this.flags);
        return Unit.INSTANCE;
    }
}
