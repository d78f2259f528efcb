/*
 * Stores the arguments of one SuggestionCard call so Compose can rerun it with only a composer.
 * The supplied flags are ignored and replaced by the stored ones with the lowest bit set, through
 * updateChangedFlags.
 */
package app.ai;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SuggestionCardContent implements Function2 {
    public final Modifier modifier;
    public final Suggestion suggestion;
    public final Function1 onClick;
    public final float cornerRadius;
    /**
     * Flags from the first call, never changed here, so every replay derives its flags from this
     * same value.
     */
    public final int changed;
    public final int defaultBits;

    public SuggestionCardContent(Modifier modifier, Suggestion suggestion, Function1 onClick, float cornerRadius, int changed, int defaultBits) {
        this.modifier = modifier;
        this.suggestion = suggestion;
        this.onClick = onClick;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ZalrotorAiScreenKt.SuggestionCard__jt2gSs(this.modifier, this.suggestion, this.onClick, this.cornerRadius, (Composer)composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
