/*
 * Packs nine badge and count slot lambdas into one Function3, picked by kind, each using a single
 * captured int value. invoke casts its first argument to the receiver scope the target expects and
 * its second to Composer, and unboxes the third as the int change flags. It then returns whatever
 * the target returns.
 */
package app.ui.categories;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.category.ui.CategoryScreenKt;
import app.home.bottomBar.BottomNavigationKt;
import app.home.topbar.HomeTopBarKt;
import app.notification.ui.NotificationScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSlotLambda implements Function3 {
    public final int kind;
    public final int value;

    /**
     * Parameters come as (value, kind), the reverse of the field order, so swapped arguments
     * select the wrong slot.
     */
    public ComposableSlotLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0, 3, 4 and 7 need a RowScope, 5 and 6 need an AnimatedVisibilityScope, and 1, 2
        // and every other value need a BoxScope. A scope of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return CategoryTopBarKt.badgeCountText(this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CategoryTopBarKt.badgeContent(this.value, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return HomeTopBarKt.invokeBadge(this.value, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return HomeTopBarKt.invokeBadgeText(this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return CategoryScreenKt.countRowContent(this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return NotificationScreenKt.visibleCountContent(this.value, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return NotificationScreenKt.visibleBadgeContent(this.value, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return BottomNavigationKt.badgeText(this.value, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BottomNavigationKt.badgeContent(this.value, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
