/*
 * Shares one (Composer, Integer) function among three composables; each constructor fixes the mode
 * and fills the second and third slots with that mode's types. Mode 0 calls a CheckoutScreenKt
 * payment composable with the id, a text, the flag and account colors. Mode 1 calls
 * AndroidSelectionHandles_androidKt.b, and mode 2 calls AccountKt.tierChipWithExpiry. Every mode
 * passes the caller's Integer and returns the callee's result.
 */
package app.checkout.ui;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.account.theme.AccountModuleColors;
import app.accounts.ui.AccountKt;
import app.accounts.ui.TierDisplayData;

import kotlin.jvm.functions.Function2;

public final class SelectionLambda implements Function2 {
    public final int mode;
    /**
     * second holds a String in modes 0 and 2 and a Modifier in mode 1; third holds
     * AccountModuleColors, OffsetProvider or TierDisplayData for modes 0, 1 and 2.
     */
    public final Object second;
    public final Object third;
    public final boolean selected;
    public final long id;

    public SelectionLambda(long id, String text, boolean selected, AccountModuleColors accountModuleColors) {
        this.mode = 0;
        this.id = id;
        this.second = text;
        this.selected = selected;
        this.third = accountModuleColors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return CheckoutScreenKt.ModernMpesaPaymentContent(((Long) this.id).longValue(), (String) this.second, (boolean) this.selected, (AccountModuleColors) this.third, composer, intValue);
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return AndroidSelectionHandles_androidKt.b(this.id, this.selected, (Modifier) this.second, (OffsetProvider) this.third, composer2, intValue2);
            }
            default: {
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                return AccountKt.tierChipWithExpiry(this.selected, this.id, (TierDisplayData) this.third, (String) this.second, composer3, intValue3);
            }
        }
    }

    public SelectionLambda(long id, boolean selected, Modifier modifier, OffsetProvider offsetProvider) {
        this.mode = 1;
        this.id = id;
        this.selected = selected;
        this.second = modifier;
        this.third = offsetProvider;
    }

    /**
     * Takes selected before id, the reverse of the other constructors, and stores the tier data in
     * third and the text in second.
     */
    public SelectionLambda(boolean selected, long id, TierDisplayData tierDisplayData, String text) {
        this.mode = 2;
        this.selected = selected;
        this.id = id;
        this.third = tierDisplayData;
        this.second = text;
    }
}
