/*
 * Carries an icon, title, subtitle, click callback and flag word, and when invoked with a composer
 * draws one of three row composables. variant 0 draws the locked delivery toggle row, 1 the tier
 * display card, and any other value the locked target join row. The second argument is ignored.
 */
package app.listing.seller_options;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.accounts.ui.AccountSettingsKt;
import app.priberex.ui.AddNeededPostScreenKt;

import kotlin.Unit;

public final class ImageVectorLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    /**
     * This constructor always produces variant 0.
     */
    public ImageVectorLambda(ImageVector icon, String title, String subtitle, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.variant = 0;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each branch forwards the stored flag word unchanged along with the same four values.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer)arg1;
                SellerOptionsKt.updateLockedDeliveryToggleRow(this.icon, this.title, this.subtitle, this.onClick, composer, this.changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)arg1;
                AccountSettingsKt.showTierDisplayCard(this.icon, this.title, this.subtitle, this.onClick, composer, this.changed);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)arg1;
        AddNeededPostScreenKt.lockedTargetJoinRow(this.icon, this.title, this.subtitle, this.onClick, composer, this.changed);
        return Unit.INSTANCE;
    }

    /**
     * Parameters come as title, subtitle, icon, unlike the other constructor; variant is
     * caller-chosen, and values other than 0 or 1 fall through to lockedTargetJoinRow.
     */
    public ImageVectorLambda(String title, String subtitle, ImageVector icon, kotlin.jvm.functions.Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }
}
