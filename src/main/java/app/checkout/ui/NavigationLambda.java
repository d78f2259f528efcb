/*
 * Packs four unrelated composable calls behind one (Composer, Integer) function. Each constructor
 * fixes a mode and fills the shared first, second and third slots with that mode's values. invoke
 * casts the slots back and calls the matching composable: checkout payment options, a navigation
 * item, a compact profile or the community feature tabs. Only mode 1 passes on the caller's
 * Integer and returns the callee's result; the others discard the Integer and return Unit.
 */
package app.checkout.ui;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityTab;
import app.community.presentation.CommunityThemeColors;
import app.ui.actions.UserProfileScreenKt;

import com.zalrotor.app.authentication.userProfile.UserProfileViewModel;
import com.zalrotor.app.community.domain.model.UserProfileResponse;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda implements Function2 {

    public final int mode;

    /**
     * Slot types for modes 0 to 3: first is PaymentIntent, TextStyle, UserProfileResponse or
     * CommunityTab. second is a Function1, except in mode 1, where it holds NavigationItemColors.
     * third is NumberFormat, a Function2 content lambda, UserProfileViewModel or
     * CommunityThemeColors.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean selected;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Mode 0, which calls CheckoutScreenKt.paymentOptionsCard.
     */
    public NavigationLambda(PaymentIntent paymentIntent, Function1 onSelect, NumberFormat numberFormat, boolean enabled, boolean selected, int changedFlags) {
        this.mode = 0;
        this.first = paymentIntent;
        this.second = onSelect;
        this.third = numberFormat;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int intValue;
        switch (this.mode) {
            case 0: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                CheckoutScreenKt.paymentOptionsCard((PaymentIntent) this.first, (Function1) this.second, (NumberFormat) this.third, (boolean) this.enabled, (boolean) this.selected, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                composer = (Composer) p1;
                intValue = (Integer) p2;
                // Unlike the other modes, this passes both the captured changedFlags and the
                // caller's Integer, and hands back whatever NavigationItemKt.o returns.
                return NavigationItemKt.o(this.enabled, (TextStyle) this.first, (NavigationItemColors) this.second, this.selected, (Function2) this.third, this.changedFlags, composer, intValue);
            }
            case 2: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Only mode 2 sets bit 0 of the captured flags before updateChangedFlags, so
                // changedFlags 6 becomes 7. The view model is read from third and the callback
                // from second.
                UserProfileScreenKt.CompactProfileContent((UserProfileResponse) this.first, (UserProfileViewModel) this.third, (Function1) this.second, (boolean) this.enabled, (boolean) this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                composer = (Composer) p1;
                ((Integer) p2).intValue();
                CommunityScreenKt.ShowCommunityFeatureTabs((CommunityTab) this.first, (Function1) this.second, (boolean) this.enabled, (boolean) this.selected, (CommunityThemeColors) this.third, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the view model in third and the callback in second, the reverse of their argument
     * order.
     */
    public NavigationLambda(UserProfileResponse userProfileResponse, UserProfileViewModel userProfileViewModel, Function1 onSelect, boolean enabled, boolean selected, int changedFlags) {
        this.mode = 2;
        this.first = userProfileResponse;
        this.third = userProfileViewModel;
        this.second = onSelect;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
    }

    /**
     * The theme colors go in third even though they follow the two flags in argument order.
     */
    public NavigationLambda(CommunityTab communityTab, Function1 onSelect, boolean enabled, boolean selected, CommunityThemeColors communityThemeColors, int changedFlags) {
        this.mode = 3;
        this.first = communityTab;
        this.second = onSelect;
        this.enabled = enabled;
        this.selected = selected;
        this.third = communityThemeColors;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 takes enabled first and the content lambda last, and stores the lambda in third.
     */
    public NavigationLambda(boolean enabled, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean selected, Function2 content, int changedFlags) {
        this.mode = 1;
        this.enabled = enabled;
        this.first = textStyle;
        this.second = navigationItemColors;
        this.selected = selected;
        this.third = content;
        this.changedFlags = changedFlags;
    }
}
