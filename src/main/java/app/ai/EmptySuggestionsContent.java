/*
 * Captures the arguments of one EmptyChatSuggestions call so it can be rerun with only a new
 * composer. The flags passed at call time are ignored and rebuilt from the stored ones with the
 * lowest bit set.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptySuggestionsContent implements Function2 {
    public final Function1 onSuggestionClick;
    public final boolean isVisible;
    public final float spacing;
    public final int changed;
    public final int defaultBits;

    public EmptySuggestionsContent(Function1 onSuggestionClick, boolean isVisible, float spacing, int changed, int defaultBits) {
        this.onSuggestionClick = onSuggestionClick;
        this.isVisible = isVisible;
        this.spacing = spacing;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // onSuggestionClick, isVisible, spacing and defaultBits are replayed exactly as they were
        // first given.
        ZalrotorAiScreenKt.EmptyChatSuggestions_6a0pyJM(this.onSuggestionClick, this.isVisible, this.spacing, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
