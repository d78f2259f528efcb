/*
 * Adapts a three-argument call from an animated-visibility content slot into a direct call to one
 * of two character-count composables. The composable is chosen by kind, and the captured label,
 * index and selected flag go along with the scope, composer and change flags the call receives.
 */
package app.ai;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.messages.ui.ConversationScreenKt;

public final class AnimatedVisibilityContent implements Function3 {
    public final String label;
    public final int index;
    public final boolean selected;
    /**
     * Selects the target. 0 goes to the AI screen counter and every other value goes to the
     * conversation screen counter.
     */
    public final int kind;

    public AnimatedVisibilityContent(String label, int index, boolean selected, int kind) {
        this.kind = kind;
        this.label = label;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope)scopeArg;
        Composer composer = (Composer)composerArg;
        // The third argument must be an Integer, and its value is forwarded unchanged as the
        // change flags.
        int changed = (Integer)changedArg;
        switch (kind) {
            case 0:
                return AiScreenKt.chatInputCharCounter(this.label, this.index, this.selected, scope, composer, changed);
            default:
                return ConversationScreenKt.renderCharacterCount(this.label, this.index, this.selected, scope, composer, changed);
        }
    }
}
