/*
 * Stores every argument of one SellerOptionsKt.SellerOptions call in final fields and replays that
 * call when invoked as a two-argument function with a composer. invoke casts the first argument to
 * Composer, ignores the second, and passes the stored values in constructor order. stepIndex and
 * flags go after the composer. Because the fields are final, every replay uses the same list, map,
 * callback and fee config references it was built with.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.authentication.PlatformFeeConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class SellerOptionsContent implements Function2 {
    public final boolean isSellerPro;
    public final boolean isLoading;
    public final String title;
    public final List options;
    public final Map selections;
    public final String subtitle;
    public final boolean allowsDelivery;
    public final boolean isSelected;
    public final List items;
    public final boolean showPreview;
    public final boolean isEnabled;
    public final String currency;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    public final String footerText;
    /**
     * The fee config is forwarded unchanged; this class reads none of its rates or fees itself.
     */
    public final PlatformFeeConfig feeConfig;
    public final Function1 onDismiss;
    /**
     * stepIndex and flags are forwarded as the two int arguments after the composer, not among the
     * screen values before it.
     */
    public final int stepIndex;
    public final int flags;

    public SellerOptionsContent(
            final boolean isSellerPro,
            final boolean isLoading,
            final String title,
            final List options,
            final Map selections,
            final String subtitle,
            final boolean allowsDelivery,
            final boolean isSelected,
            final List items,
            final boolean showPreview,
            final boolean isEnabled,
            final String currency,
            final Function1 onPrimaryClick,
            final Function1 onSecondaryClick,
            final String footerText,
            final PlatformFeeConfig feeConfig,
            final Function1 onDismiss,
            final int stepIndex,
            final int flags) {
        this.isSellerPro = isSellerPro;
        this.isLoading = isLoading;
        this.title = title;
        this.options = options;
        this.selections = selections;
        this.subtitle = subtitle;
        this.allowsDelivery = allowsDelivery;
        this.isSelected = isSelected;
        this.items = items;
        this.showPreview = showPreview;
        this.isEnabled = isEnabled;
        this.currency = currency;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.footerText = footerText;
        this.feeConfig = feeConfig;
        this.onDismiss = onDismiss;
        this.stepIndex = stepIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        Composer composer = (Composer) p1;
        SellerOptionsKt.SellerOptions(this.isSellerPro, this.isLoading, this.title, this.options, this.selections, this.subtitle, this.allowsDelivery, this.isSelected, this.items, this.showPreview, this.isEnabled, this.currency, this.onPrimaryClick, this.onSecondaryClick, this.footerText, this.feeConfig, this.onDismiss, composer, this.stepIndex, this.flags);
        return Unit.INSTANCE;
    }
}
