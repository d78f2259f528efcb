/*
 * A composable block that draws one piece of community or post-creation UI with the captured
 * colours, chosen by kind.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final CommunityColors state;
    public final int kind;

    public ContentLambda(CommunityColors state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The change value must be a boxed Integer: null fails with NullPointerException and any
        // other type with ClassCastException.
        int intValue = ((Integer) changed).intValue();
        // 0 selects closeButton, 1 PromotionSummaryAction, 2 ModernTitleInputContent and 3
        // ModernTopBarContent. Any other value, including negatives, falls to
        // locationSectionContent, and the target's return value is passed back unchanged.
        switch (this.kind) {
            case 0:
                return CommunityWidgetsKt.closeButton(state, composer2, intValue);
            case 1:
                return CreatePostScreenKt.PromotionSummaryAction(state, composer2, intValue);
            case 2:
                return CreatePostScreenKt.ModernTitleInputContent(state, composer2, intValue);
            case 3:
                return CreatePostScreenKt.ModernTopBarContent(state, composer2, intValue);
            default:
                return CreatePostScreenKt.locationSectionContent(state, composer2, intValue);
        }
    }
}
