/*
 * Holds all twenty value arguments of SellerOptionsKt.SellerOptions plus its three flag words.
 * When invoked with a composer, it calls that composable again with them. The second argument is
 * ignored and Unit is returned. Every field is final, so repeated invocations differ only in the
 * recomputed flag words.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.authentication.PlatformFeeConfig;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

public final class SellerOptionsLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $isSelected;
    public final boolean $isVisible;
    public final String $title;
    public final JsonObject $settings;
    /**
     * options and choices are both Lists next to each other in every signature here, so swapping
     * them would still compile.
     */
    public final List $options;
    public final List $choices;
    public final boolean $isRequired;
    public final boolean $isDefault;
    public final String $subtitle;
    public final kotlin.jvm.functions.Function1 $onItemSelect;
    public final kotlin.jvm.functions.Function1 $onStateChange;
    public final kotlin.jvm.functions.Function1 $onToggle;
    public final boolean $showDivider;
    public final boolean $isCompact;
    public final Map $extras;
    public final String $hint;
    public final PlatformFeeConfig $platformFeeConfig;
    public final String $placeholder;
    public final String $errorText;
    public final String $helperText;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Carried as given and never altered, unlike the two changed words.
     */
    public final int $$default;

    /**
     * Parameter order is the same as the field order and the call order, which keeps them easy to
     * check against each other.
     */
    public SellerOptionsLambda(boolean isSelected, boolean isVisible, String title, JsonObject settings, List options, List choices, boolean isRequired, boolean isDefault, String subtitle, kotlin.jvm.functions.Function1 onItemSelect, kotlin.jvm.functions.Function1 onStateChange, kotlin.jvm.functions.Function1 onToggle, boolean showDivider, boolean isCompact, Map extras, String hint, PlatformFeeConfig platformFeeConfig, String placeholder, String errorText, String helperText, int changed, int changed1, int defaultFlags) {
        this.$isSelected = isSelected;
        this.$isVisible = isVisible;
        this.$title = title;
        this.$settings = settings;
        this.$options = options;
        this.$choices = choices;
        this.$isRequired = isRequired;
        this.$isDefault = isDefault;
        this.$subtitle = subtitle;
        this.$onItemSelect = onItemSelect;
        this.$onStateChange = onStateChange;
        this.$onToggle = onToggle;
        this.$showDivider = showDivider;
        this.$isCompact = isCompact;
        this.$extras = extras;
        this.$hint = hint;
        this.$platformFeeConfig = platformFeeConfig;
        this.$placeholder = placeholder;
        this.$errorText = errorText;
        this.$helperText = helperText;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer, or the cast throws; the second is not read.
        Composer composer = (Composer)arg1;
        // Bit 0 is forced into the first word only; the second goes through updateChangedFlags as
        // stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match the callee exactly. The three kotlin.jvm.functions.Function1 callbacks are adjacent,
        // as are many booleans and Strings, so a swap compiles silently. $$default is forwarded
        // untouched.
        SellerOptionsKt.SellerOptions(this.$isSelected, this.$isVisible, this.$title, this.$settings, this.$options, this.$choices, this.$isRequired, this.$isDefault, this.$subtitle, this.$onItemSelect, this.$onStateChange, this.$onToggle, this.$showDivider, this.$isCompact, this.$extras, this.$hint, this.$platformFeeConfig, this.$placeholder, this.$errorText, this.$helperText, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
