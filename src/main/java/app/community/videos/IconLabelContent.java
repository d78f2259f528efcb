/*
 * Composable restart callback that draws an icon with a label and tint, choosing the target
 * composable by variant. The content field is kept as a plain Function and cast when invoked. The
 * invoke argument for changed flags is ignored; the stored value is used.
 */
package app.community.videos;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.listing.seller_options.SellerOptionsKt;

public final class IconLabelContent implements Function2 {
    /**
     * Must be a Function0 for variant 0 and a Function2 for any other variant; the cast in invoke
     * throws ClassCastException otherwise.
     */
    public final Function content;
    public final ImageVector icon;
    public final int changed;
    public final String label;
    public final long tint;
    public final int variant;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant other than 0 goes to renderModernSectionCard.
        switch (this.variant) {
            case 0:
                CommunityVideosScreenKt.actionButton(this.icon, this.label, this.tint, (Function0) this.content, (Composer) composerArg, this.changed);
                break;
            default:
                SellerOptionsKt.renderModernSectionCard(this.icon, this.label, this.tint, (Function2) this.content, (Composer) composerArg, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller chooses variant and content together; nothing here checks that they match.
     */
    public IconLabelContent(ImageVector imageVector, String str, long tint, Function content, int changed, int variant) {
        super();
        this.variant = variant;
        this.icon = imageVector;
        this.label = str;
        this.tint = tint;
        this.content = content;
        this.changed = changed;
    }
}
