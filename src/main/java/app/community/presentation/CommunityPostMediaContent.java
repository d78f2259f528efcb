/*
 * Calls CommunityScreensKt.CommunityPostMedia again with the media list, expanded flag, caption
 * and callbacks captured at construction. This lets Compose re-run it later while supplying only a
 * Composer.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

// Helper for CommunityPostMedia call
public final class CommunityPostMediaContent implements Function2 {
    /**
     * Both branches of invoke make the identical call, so the value of the variant does not change
     * the result.
     */
    public final int variant;
    public final List media;
    public final boolean isExpanded;
    public final String caption;
    public final Function0 onExpandToggle;
    public final CommunityThemeColors onSolutionClick;
    /**
     * These are the changed flags from the original call. Invoke sets their lowest bit and passes
     * them through updateChangedFlags before calling the composable.
     */
    public final int changedFlags;

    public CommunityPostMediaContent(List media, boolean isExpanded, String caption, Function0 onExpandToggle, CommunityThemeColors onSolutionClick, int changedFlags, int variant) {
        this.variant = variant;
        this.media = media;
        this.isExpanded = isExpanded;
        this.caption = caption;
        this.onExpandToggle = onExpandToggle;
        this.onSolutionClick = onSolutionClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    CommunityScreensKt.CommunityPostMedia(this.media, this.isExpanded, this.caption, this.onExpandToggle, this.onSolutionClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    CommunityScreensKt.CommunityPostMedia(this.media, this.isExpanded, this.caption, this.onExpandToggle, this.onSolutionClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
