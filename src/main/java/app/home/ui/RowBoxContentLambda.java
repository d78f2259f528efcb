/*
 * A Function3 that renders one of four row or box contents with a shared HomeScreenColors, chosen
 * by the kind given at construction. invoke casts its first argument to the scope that content
 * expects and passes the Composer and unboxed Integer through.
 */
package app.home.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.account.theme.HomeScreenColors;
import app.home.topbar.HomeTopBarKt;

import kotlin.jvm.functions.Function3;

public final class RowBoxContentLambda implements Function3 {
    public final int kind;
    public final HomeScreenColors ownerState;

    public RowBoxContentLambda(HomeScreenColors homeScreenColors, int kind) {
        this.kind = kind;
        this.ownerState = homeScreenColors;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Kinds 0 to 2 take a RowScope; any other kind falls to the notification icon, which needs
        // a BoxScope.
        switch (this.kind) {
            case 0:
                return HomeCarouselKt.retryLabel(this.ownerState, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return HomeScreenKt.subcategoryPreviewChip(this.ownerState, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 2:
                return HomeScreenKt.subcategoryPreviewRow(this.ownerState, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return HomeTopBarKt.invokeNotificationIcon(this.ownerState, (BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
