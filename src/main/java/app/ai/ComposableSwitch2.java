/*
 * Turns a (Composer, Integer) call into one of seven composable helpers chosen by mode. Each
 * helper gets the stored flag, the composer and the incoming int, and whatever it returns is
 * passed back.
 */
package app.ai;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import listing.helpers.AttributesKt;

import app.community.videos.CommunityVideosScreenKt;

import app.category.ui.CategoryScreenKt;

import app.address.ui.AddressScreenKt;

import app.memorygame.MemoryMatchGameKt;

import listing.helpers.ListingHelpersKt;

public final class ComposableSwitch2 implements Function2 {
    /**
     * Modes 0 to 5 pick a named helper; any other value, negatives included, reaches
     * gameOverMessage.
     */
    public final int mode;
    public final boolean flag;

    public ComposableSwitch2(boolean flag, int mode) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        // The second argument is cast to Integer rather than Number, so any other numeric box
        // throws ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                return ZalrotorAiScreenKt.inputPlaceholder(this.flag, it, intValue);
            case 1:
                return AttributesKt.multiValueHint(this.flag, it, intValue);
            case 2:
                return ListingHelpersKt.renderAiStatus(this.flag, it, intValue);
            case 3:
                return CommunityVideosScreenKt.playPauseIcon(this.flag, it, intValue);
            case 4:
                return CategoryScreenKt.compactSubcategoryToggle(this.flag, it, intValue);
            case 5:
                return AddressScreenKt.renderLocationIcon(this.flag, it, intValue);
            default:
                return MemoryMatchGameKt.gameOverMessage(this.flag, it, intValue);
        }
    }
}
