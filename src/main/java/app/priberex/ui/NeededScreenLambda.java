/*
 * Two-argument composable body that maps kind to one of five small screen pieces, each given the
 * captured colors object. Kind 0 calls neededHeaderContent, 1 backArrowIcon, 2 newPostsText and 3
 * publicIcon. Any other kind calls searchIcon. The composer and the unboxed flags come from the
 * two invoke arguments, and the piece's return value is passed back.
 */
package app.priberex.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.NeededColors;

import kotlin.jvm.functions.Function2;

public final class NeededScreenLambda implements Function2 {
    public final int kind;
    public final NeededColors uiState;

    public NeededScreenLambda(NeededColors uiState, int kind) {
        this.kind = kind;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        Composer composer = (Composer) a1;
        int flags = ((Integer) a2).intValue();
        switch (kind) {
            case 0: {
                return AddNeededPostScreenKt.neededHeaderContent(uiState, composer, flags);
            }
            case 1: {
                return NeededScreenKt.backArrowIcon(uiState, composer, flags);
            }
            case 2: {
                return NeededScreenKt.newPostsText(uiState, composer, flags);
            }
            case 3: {
                return NeededScreenKt.publicIcon(uiState, composer, flags);
            }
            // Covers kind 4 and also every negative or larger kind.
            default: {
                return NeededScreenKt.searchIcon(uiState, composer, flags);
            }
        }
    }
}
