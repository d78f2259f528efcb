/*
 * Row content drawn through ReportDialogueKt. Kind 0 calls reportCancelButtonContent and any other
 * kind calls reportCancelLabelContent. Each gets the captured colors plus the row scope, composer
 * and changed flags given to invoke, and its result is returned.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.account.theme.CommunityColors;
import kotlin.jvm.functions.Function3;

public final class RowContentLambda implements Function3 {
    public final int $kind;
    public final CommunityColors $colors;

    public RowContentLambda(CommunityColors colors, int kind) {
        this.$kind = kind;
        $colors = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.$kind;
        RowScope scope = (RowScope) p1;
        Composer composer = (Composer) p2;
        // The changed flags are unboxed here, so a null third argument throws
        // NullPointerException.
        int changed = (Integer) p3;
        switch (kind) {
            case 0:
                return ReportDialogueKt.reportCancelButtonContent($colors, scope, composer, changed);
            default:
                return ReportDialogueKt.reportCancelLabelContent($colors, scope, composer, changed);
        }
    }
}
