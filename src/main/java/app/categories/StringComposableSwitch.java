/*
 * Turns a (Composer, Integer) call into one of six label composables chosen by mode. Each
 * composable gets the stored text and flag plus the composer and change int, and its result is
 * returned. The two-argument constructor always selects mode 0, while the three-argument
 * constructor takes the mode explicitly.
 */
package app.categories;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.subscription.SubscriptionScreenKt;

import app.community.presentation.CommunityScreenKt;

import app.userprofile.EditProfileScreenKt;

import app.notification.ui.NotificationScreenKt;

import kotlin.jvm.functions.Function2;

public final class StringComposableSwitch implements Function2 {
    public final int mode;
    public final boolean flag;
    public final String text;

    public StringComposableSwitch(String text, boolean flag) {
        this.mode = 0;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modes 0 to 4 select a named function; 5 and any other value, negatives included, reach
        // inlineActionButtonLabel.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                // The change int is cast to Integer, so a non-Integer box throws
                // ClassCastException. The text is passed on without any null check.
                int intValue = ((Integer) obj2).intValue();
                return PublicMenuViewKt.universeChipLabel(this.text, this.flag, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return PublicMenuViewKt.specChipLabel(this.text, this.flag, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return SubscriptionScreenKt.pioneerActiveBadge(this.text, this.flag, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return CommunityScreenKt.locationModeChip(this.text, this.flag, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return EditProfileScreenKt.locationModeChipContent(this.text, this.flag, composer5, intValue5);
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return NotificationScreenKt.inlineActionButtonLabel(this.text, this.flag, composer6, intValue6);
        }
    }

    /**
     * The parameter order is text, mode, flag, with the int placed between the String and the
     * boolean, unlike the two-argument form.
     */
    public StringComposableSwitch(String text, int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.text = text;
    }
}
