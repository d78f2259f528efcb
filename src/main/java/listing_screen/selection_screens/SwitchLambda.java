/*
 * Two-argument composable function that passes one captured long to a slot function chosen by
 * selector, forwarding the Composer and change flags.
 */
package listing_screen.selection_screens;

import androidx.compose.runtime.Composer;

import cards.CardSlotsKt;
import fields.FieldSlotsKt;
import forms.FormSlotsKt;

import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    /**
     * Passed unchanged as the first argument of whichever slot function runs.
     */
    public final long value;
    // Picks which color-taking content function gets called.
    public final int selector;

    public SwitchLambda(long value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int selector = this.selector;
        Composer composer = (Composer) p1;
        // Unboxing fails with NullPointerException if p2 is null.
        int changed = ((Integer) p2).intValue();
        // Selectors 0 to 9 each map to one function; every other value, including 10 or any
        // negative number, falls to CardSlotsKt.subtitleSlot. Example: selector 4 calls
        // FieldSlotsKt.leadingIconSlot.
        switch (selector) {
            // Cases 0 and 1 reach the two screen files' own colorSlot functions; 2 to 5 the field
            // slots, 6 to 8 the form slots, 9 the card title.
            case 0:
                return ItemSelectionScreenKt.colorSlot(this.value, composer, changed);
            case 1:
                return SubCategorySelectionScreenKt.colorSlot(this.value, composer, changed);
            case 2:
                return FieldSlotsKt.labelSlot(this.value, composer, changed);
            case 3:
                return FieldSlotsKt.placeholderSlot(this.value, composer, changed);
            case 4:
                return FieldSlotsKt.leadingIconSlot(this.value, composer, changed);
            case 5:
                return FieldSlotsKt.trailingIconSlot(this.value, composer, changed);
            case 6:
                return FormSlotsKt.labelSlot(this.value, composer, changed);
            case 7:
                return FormSlotsKt.placeholderSlot(this.value, composer, changed);
            case 8:
                return FormSlotsKt.supportingTextSlot(this.value, composer, changed);
            case 9:
                return CardSlotsKt.titleSlot(this.value, composer, changed);
            default:
                return CardSlotsKt.subtitleSlot(this.value, composer, changed);
        }
    }
}
