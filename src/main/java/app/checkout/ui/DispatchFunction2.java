/*
 * Adapts eight different composable calls to the single two-argument Function2 shape, so one class
 * can serve checkout, order-history, seller-order, community-video, home-top-bar, category-filter,
 * icon-button and tooltip code. Each constructor stores its arguments into the shared first to
 * fifth, callback, selected and changedFlags fields and fixes variant. Later, invoke switches on
 * variant, casts the fields back to the types that constructor received, and calls the matching
 * function with arg0 as the Composer. The field a value lands in differs per variant, so a
 * constructor and its case must be changed together or invoke throws ClassCastException.
 */
package app.checkout.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import app.account.theme.AccountModuleColors;
import app.category.ui.CategoryScreenKt;
import app.community.videos.CommunityVideosScreenKt;
import app.home.topbar.HomeTopBarKt;
import app.ordermanagement.OrderManagementKt;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress;
import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary;
import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;
import com.zalrotor.app.selling.data.SellerOrderSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class DispatchFunction2 implements Function2 {
    /**
     * The Object slots hold different types per variant and their names say nothing about role;
     * only the case in invoke for that variant knows what to cast each slot back to.
     */
    public final Object first;
    public final Function0 callback;
    public final boolean selected;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Most cases pass this straight to the callee. Variants 5 and 7 first OR in bit 1 and run the
     * result through updateChangedFlags, so a stored 4 reaches SellerOrderCard as
     * updateChangedFlags(5).
     */
    public final int changedFlags;
    // Selects which composable invoke() forwards to
    public final int variant;

    /**
     * Variant 0 stores the address list in first, the selected address in second and the trailing
     * Function0 p6 in third; case 0 reads the lambda from third as its last lambda argument.
     */
    public DispatchFunction2(List p0, UserAddress p1, boolean p2,
            Function0 p3, kotlin.jvm.functions.Function1 p4, kotlin.jvm.functions.Function5 p5,
            Function0 p6, int p7) {
        super();
        this.variant = 0;
        this.first = p0;
        this.second = p1;
        this.selected = p2;
        this.callback = p3;
        this.fourth = p4;
        this.fifth = p5;
        this.third = p6;
        this.changedFlags = p7;
    }

    /**
     * Variant 5 stores the second Function1 p5 in second and the Function2 in fifth, matching the
     * argument order case 5 rebuilds for SellerOrderCard.
     */
    public DispatchFunction2(SellerOrderSummary p0, boolean p1,
            Function0 p2, Function0 p3, kotlin.jvm.functions.Function1 p4,
            kotlin.jvm.functions.Function1 p5, Function2 p6, int p7) {
        super();
        this.variant = 5;
        this.first = p0;
        this.selected = p1;
        this.callback = p2;
        this.third = p3;
        this.fourth = p4;
        this.second = p5;
        this.fifth = p6;
        this.changedFlags = p7;
    }

    /**
     * Variant 3 stores p4 in second and p5 in fourth, so case 3 passes third, second, fourth in
     * that order to keep the three callbacks in their original positions.
     */
    public DispatchFunction2(BuyerOrderSummary p0, boolean p1,
            Function0 p2, Function0 p3, Function0 p4,
            Function0 p5, AccountModuleColors p6, int p7) {
        super();
        this.variant = 3;
        this.first = p0;
        this.selected = p1;
        this.callback = p2;
        this.third = p3;
        this.second = p4;
        this.fourth = p5;
        this.fifth = p6;
        this.changedFlags = p7;
    }

    /**
     * Variant 6 keeps p5 in fifth and the Function1 p6 in fourth; case 6 reads third, fifth,
     * fourth to restore p4, p5, p6.
     */
    public DispatchFunction2(CommunityPost p0, String p1, boolean p2,
            Function0 p3, Function0 p4, Function0 p5,
            kotlin.jvm.functions.Function1 p6, int p7) {
        super();
        this.variant = 6;
        this.first = p0;
        this.second = p1;
        this.selected = p2;
        this.callback = p3;
        this.third = p4;
        this.fifth = p5;
        this.fourth = p6;
        this.changedFlags = p7;
    }

    /**
     * In variant 4 the int p4 sits mid-list and the MutableState comes last; case 4 passes
     * changedFlags as the fifth argument, before the String, to match.
     */
    public DispatchFunction2(Function0 p0, kotlin.jvm.functions.Function1 p1, boolean p2,
            kotlin.jvm.functions.Function1 p3, int p4, String p5,
            Function0 p6, MutableState p7) {
        super();
        this.variant = 4;
        this.callback = p0;
        this.fourth = p1;
        this.selected = p2;
        this.first = p3;
        this.changedFlags = p4;
        this.second = p5;
        this.third = p6;
        this.fifth = p7;
    }

    /**
     * Variants 2 and 1 (below) keep the library functions' own argument order, and their invoke
     * cases also consume arg1 as an int.
     */
    public DispatchFunction2(PopupPositionProvider p0, TooltipState p1,
            Function0 p2, kotlinx.coroutines.CoroutineScope p3, boolean p4,
            MutableState p5, Function2 p6, int p7) {
        variant = 2;
        this.first = p0;
        this.second = p1;
        this.callback = p2;
        this.third = p3;
        this.selected = p4;
        this.fourth = p5;
        this.fifth = p6;
        this.changedFlags = p7;
    }

    public DispatchFunction2(Modifier p0, Function0 p1, boolean p2,
            Shape p3, IconButtonColors p4,
            MutableInteractionSource p5, Function2 p6, int p7) {
        variant = 1;
        this.first = p0;
        this.callback = p1;
        this.selected = p2;
        this.second = p3;
        this.third = p4;
        this.fourth = p5;
        this.fifth = p6;
        this.changedFlags = p7;
    }

    /**
     * Variant 7 has no case of its own; invoke reaches it through the default branch.
     */
    public DispatchFunction2(List p0, Map p1, Function2 p2,
            kotlin.jvm.functions.Function1 p3, boolean p4, kotlin.jvm.functions.Function1 p5,
            Function0 p6, int p7) {
        variant = 7;
        this.first = p0;
        this.second = p1;
        this.third = p2;
        this.fourth = p3;
        this.selected = p4;
        this.fifth = p5;
        this.callback = p6;
        this.changedFlags = p7;
    }


    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Cases 0, 3, 5, 6 and default ignore arg1 and return Unit.INSTANCE, while cases 1, 2 and
        // 4 unbox arg1 and return whatever the callee returns.
        switch (variant) {
            case 0: {
                CheckoutScreenKt.addressSelectionBottomSheet(
                        (List) first, (UserAddress) second, selected, callback,
                        (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function5) fifth, (Function0) third,
                        (Composer) arg0, changedFlags);
                return Unit.INSTANCE;
            }

            case 1: {
                // Unboxing throws NullPointerException for a null arg1 and ClassCastException for
                // a non-Integer. The int goes after the Composer as the callee's last parameter,
                // while changedFlags is passed before the Composer as an ordinary argument.
                int p1 = ((Integer) arg1).intValue();
                return IconButtonKt.e((Modifier) first, callback, selected,
                        (Shape) second, (IconButtonColors) third,
                        (MutableInteractionSource) fourth, (Function2) fifth,
                        changedFlags, (Composer) arg0, p1);
            }

            case 2: {
                int p1 = ((Integer) arg1).intValue();
                return BasicTooltipKt.b((PopupPositionProvider) first,
                        (TooltipState) second, callback, (kotlinx.coroutines.CoroutineScope) third,
                        selected, (MutableState) fourth, (Function2) fifth,
                        changedFlags, (Composer) arg0, p1);
            }

            case 3: {
                OrderHistoryKt.ExpandableOrderCard2(
                        (BuyerOrderSummary) first, selected, callback,
                        (Function0) third, (Function0) second,
                        (Function0) fourth, (AccountModuleColors) fifth,
                        (Composer) arg0, changedFlags);
                return Unit.INSTANCE;
            }

            case 4: {
                int p1 = ((Integer) arg1).intValue();
                return HomeTopBarKt.invokeTopBarContent(
                        callback, (kotlin.jvm.functions.Function1) fourth, selected,
                        (kotlin.jvm.functions.Function1) first, changedFlags,
                        (String) second, (Function0) third,
                        (MutableState) fifth, (Composer) arg0, p1);
            }

            case 5: {
                OrderManagementKt.SellerOrderCard(
                        (SellerOrderSummary) first, selected, callback,
                        (Function0) third, (kotlin.jvm.functions.Function1) fourth,
                        (kotlin.jvm.functions.Function1) second, (Function2) fifth,
                        (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 6: {
                CommunityVideosScreenKt.showVideoPageOverlay(
                        (CommunityPost) first,
                        (String) second,
                        selected,
                        callback,
                        (Function0) third,
                        (Function0) fifth,
                        (kotlin.jvm.functions.Function1) fourth,
                        (Composer) arg0,
                        changedFlags);
                return Unit.INSTANCE;
            }

            default: {
                // CompactFiltersSection gets the same flag treatment as case 5: bit 1 is ORed in
                // before updateChangedFlags.
                CategoryScreenKt.CompactFiltersSection(
                        (List) first, (Map) second, (Function2) third,
                        (kotlin.jvm.functions.Function1) fourth, selected, (kotlin.jvm.functions.Function1) fifth,
                        callback, (Composer) arg0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
