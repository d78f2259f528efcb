/*
 * Wraps one of three button composables as a two-argument Compose content function. The
 * constructor captures an icon, a label, a click action and change flags, and invoke casts its
 * first argument to the Composer and dispatches on selector. Only the Tetris branches rebuild the
 * flags with updateChangedFlags.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.search.ui.SearchScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replaces multiple anonymous Button-related content lambdas.
 */
public final class ButtonLambda implements Function2 {
    public final int selector;
    public final Function0 action;
    public final ImageVector icon;
    public final int flags;
    public final String label;

    public ButtonLambda(ImageVector icon, String label, Function0 action, int f, int sel) {
        this.selector = sel;
        this.label = label;
        this.icon = icon;
        this.action = action;
        this.flags = f;
    }

    /**
     * Fixes selector at 2, so invoke always takes the default chip branch. The message is stored
     * as the label.
     */
    public ButtonLambda(String loadingAvoidanceMessage, ImageVector icon, Function0 callback, int flags) {
        this.selector = 2;
        this.label = loadingAvoidanceMessage;
        this.icon = icon;
        this.action = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        
        // Selectors 0 and 1 pick the Tetris buttons. Selector 2 and every other value fall to the
        // chip, which gets flags unchanged rather than updated with bit 0 set.
        switch (selector) {
            case 0:
                TetrisScreensKt.RepeatingButton(icon, label, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                TetrisScreensKt.ControlButton(icon, label, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                SearchScreenKt.showCompactSuggestionChip(icon, label, action, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
