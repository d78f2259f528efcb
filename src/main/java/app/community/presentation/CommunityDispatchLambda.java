/*
 * Chooses between CommunityScreenKt.header for kind 0 and headerSection for any other kind. Either
 * one receives the captured screen state and theme colors, the composer and the unboxed changed
 * value.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

public final class CommunityDispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final CommunityScreenState uiState;
    public final CommunityThemeColors screenState;

    public CommunityDispatchLambda(CommunityScreenState uiState, CommunityThemeColors screenState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // The value is unboxed before the switch, so a null or non-Integer changed throws for
        // every kind.
        int intValue = (Integer) changed;
        switch (kind) {
            case 0:
                // The callee's result is returned as is, not replaced by kotlin.Unit.INSTANCE.
                return CommunityScreenKt.header(uiState, screenState, composer, intValue);
            default:
                return CommunityScreenKt.headerSection(uiState, screenState, composer, intValue);
        }
    }
}
