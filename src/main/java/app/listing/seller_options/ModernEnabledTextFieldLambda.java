/*
 * Captures every argument of a text field composable together with its three flag words. When
 * invoked with a composer, it calls SellerOptionsKt.ModernEnabledTextField_JBhKpdw again with
 * those same values. The fields are final, so repeated calls pass identical arguments and only the
 * flag words are recomputed. The second invoke argument is ignored.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class ModernEnabledTextFieldLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Declared first but taken last by the constructor and passed just before the composer in the
     * call.
     */
    public final kotlin.jvm.functions.Function2 $trailingIcon;
    public final Modifier $modifier;
    public final String $value;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final String $label;
    public final String $placeholder;
    public final String $supportingText;
    public final int $minLines;
    public final int $maxLines;
    public final int $imeAction;
    public final boolean $enabled;
    public final String $errorMessage;
    public final boolean $readOnly;
    /**
     * A boxed Integer that may be null, forwarded as is.
     */
    public final Integer $maxLength;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Forwarded untouched, without updateChangedFlags.
     */
    public final int $$default;

    public ModernEnabledTextFieldLambda(Modifier modifier, String value, kotlin.jvm.functions.Function1 onValueChange, String label, String placeholder, String supportingText, int minLines, int maxLines, int imeAction, boolean enabled, String errorMessage, boolean readOnly, Integer maxLength, kotlin.jvm.functions.Function2 trailingIcon, int changed, int changed1, int defaultFlags) {
        this.$modifier = modifier;
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$supportingText = supportingText;
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$imeAction = imeAction;
        this.$enabled = enabled;
        this.$errorMessage = errorMessage;
        this.$readOnly = readOnly;
        this.$maxLength = maxLength;
        this.$trailingIcon = trailingIcon;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        // Bit 0 is ORed into the first flag word only; both words then go through
        // updateChangedFlags before the call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match the callee exactly. Several Strings and ints are adjacent, so
        // a swap would still compile.
        SellerOptionsKt.ModernEnabledTextField_JBhKpdw(this.$modifier, this.$value, this.$onValueChange, this.$label, this.$placeholder, this.$supportingText, this.$minLines, this.$maxLines, this.$imeAction, this.$enabled, this.$errorMessage, this.$readOnly, this.$maxLength, this.$trailingIcon, composer, updatedChanged, updatedChanged1, this.$$default);
        return Unit.INSTANCE;
    }
}
