/*
 * Captures every argument of renderSellerDeliverySubOptions and replays that call with a new
 * composer when invoked. It returns Unit and ignores the second argument. Because the fields are
 * final, each invocation passes the same values, and only the two flag words are recomputed on
 * each call.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.PlatformFeeConfig;

import kotlin.Unit;

import java.util.List;

public final class SellerFormLambda implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final boolean $isEnabled;
    public final boolean $isRequired;
    /**
     * Forwarded as the same list reference.
     */
    public final List $options;
    public final boolean $isExpanded;
    public final boolean $isOpen;
    public final String $helperText;
    public final kotlin.jvm.functions.Function1 $onOptionChange;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final String $hint;
    public final PlatformFeeConfig $platformFeeConfig;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameter order matches both the field order and the call order below, so reordering one
     * means changing all three.
     */
    public SellerFormLambda(String title, boolean isEnabled, boolean isRequired, List options, boolean isExpanded, boolean isOpen, String helperText, kotlin.jvm.functions.Function1 onOptionChange, kotlin.jvm.functions.Function0 onAction, String hint, PlatformFeeConfig platformFeeConfig, int changed, int changed1) {
        this.$title = title;
        this.$isEnabled = isEnabled;
        this.$isRequired = isRequired;
        this.$options = options;
        this.$isExpanded = isExpanded;
        this.$isOpen = isOpen;
        this.$helperText = helperText;
        this.$onOptionChange = onOptionChange;
        this.$onAction = onAction;
        this.$hint = hint;
        this.$platformFeeConfig = platformFeeConfig;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // is not used.
        Composer composer = (Composer)arg1;
        // Like the other wrappers here, both flag words go through updateChangedFlags and the
        // first carries bit 0. Argument order must match the callee, where three
        // booleans and two Strings sit next to each other.
        SellerOptionsKt.renderSellerDeliverySubOptions(this.$title, this.$isEnabled, this.$isRequired, this.$options, this.$isExpanded, this.$isOpen, this.$helperText, this.$onOptionChange, this.$onAction, this.$hint, this.$platformFeeConfig, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1));
        return Unit.INSTANCE;
    }
}
