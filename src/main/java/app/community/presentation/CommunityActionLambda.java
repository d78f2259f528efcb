/*
 * Wraps one of six shimmer placeholder composables from CommunityScreenKt behind a two-argument
 * composer callback. kind chooses the composable, which receives the captured theme colors and
 * flag word. The changed argument is not read, and invoke always returns kotlin.Unit.INSTANCE.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

public final class CommunityActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the offer card, 1 the video grid, 2 ShowPostCardShimmer, 3 the feed list, 4
     * showPostCardShimmer, and any other value showShimmerPlaceholder. Kinds 2 and 4 call two
     * distinct methods whose names differ only in the case of the first letter.
     */
    public final int kind;
    public final CommunityThemeColors uiState;
    public final int changedFlags;

    public CommunityActionLambda(CommunityThemeColors uiState, int changedFlags, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        CommunityThemeColors uiState = this.uiState;
        switch (kind) {
            case 0:
                CommunityScreenKt.showOfferCardShimmer(uiState, composer, changedFlags);
                break;
            case 1:
                CommunityScreenKt.showVideoGridShimmer(uiState, composer, changedFlags);
                break;
            case 2:
                CommunityScreenKt.ShowPostCardShimmer(uiState, composer, changedFlags);
                break;
            case 3:
                CommunityScreenKt.showFeedShimmerList(uiState, composer, changedFlags);
                break;
            case 4:
                CommunityScreenKt.showPostCardShimmer(uiState, composer, changedFlags);
                break;
            default:
                CommunityScreenKt.showShimmerPlaceholder(uiState, composer, changedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
