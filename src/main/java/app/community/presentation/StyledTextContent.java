/*
 * Captures a color and a MutableState so that a composable body from one of several screens can be
 * called later with only a Composer and changed flags.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.home.bottomBar.ZalrotorBottomNavigationKt;
import app.listing.seller_options.SellerOptionsKt;
import app.userprofile.EditProfileScreenKt;
import kotlin.jvm.functions.Function2;

// Composable content that takes a color and a state
public final class StyledTextContent implements Function2 {
    public final int variant;
    public final long color;
    public final MutableState state;

    /**
     * Both constructors set the same fields and differ only in argument order, so callers may pass
     * the color or the state first.
     */
    public StyledTextContent(long color, MutableState state, int variant) {
        this.variant = variant;
        this.color = color;
        this.state = state;
    }

    public StyledTextContent(MutableState state, long color, int variant) {
        this.variant = variant;
        this.state = state;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The second argument must be a non-null Integer. It is unboxed, and these changed flags
        // are passed on untouched.
        int changed = (Integer) o1;
        // Variants 0 and 1 call CommunityScreensKt, 2 calls SellerOptionsKt, 3 and 4 call
        // ZalrotorBottomNavigationKt, and any other calls EditProfileScreenKt. All receive the color
        // and then the state.
        switch (this.variant) {
            case 0:
                return CommunityScreensKt.coloredStateContent(this.color, this.state, composer, changed);
            case 1:
                return CommunityScreensKt.coloredStateLabel(this.color, this.state, composer, changed);
            case 2:
                return SellerOptionsKt.coloredStateContent(this.color, this.state, composer, changed);
            case 3:
                return ZalrotorBottomNavigationKt.coloredStateContent(this.color, this.state, composer, changed);
            case 4:
                return ZalrotorBottomNavigationKt.coloredStateLabel(this.color, this.state, composer, changed);
            default:
                return EditProfileScreenKt.coloredStateContent(this.color, this.state, composer, changed);
        }
    }
}
