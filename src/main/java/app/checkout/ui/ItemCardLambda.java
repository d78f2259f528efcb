/*
 * Draws one of three composables that take the same inputs: two strings, a selected flag and a
 * click action. Kind 0 is the checkout payment option row, kind 1 the selection item card, and any
 * other value the conversation top bar. Each call ignores the caller's int, only checking that it
 * is a non-null Integer, and passes the stored flags through updateChangedFlags instead.
 */
package app.checkout.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.messages.ui.ConversationScreenKt;
import listing_screen.selection_screens.SelectionItemCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemCardLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 onClick;
    public final int flags;

    /**
     * All values are captured at construction and never change, so new text, selection or click
     * handling needs a new instance.
     */
    public ItemCardLambda(String title, String subtitle, boolean selected, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // flags | 1 turns on bit 0 before the rewrite; for example, flags 6 hands 7 to
                // updateChangedFlags.
                CheckoutScreenKt.paymentOptionRow(this.title, this.subtitle, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // The selection card, like the other two, gets flags with bit 1 forced and
                // rewritten by updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SelectionItemCardKt.SelectionItemCard(this.title, this.subtitle, this.selected, this.onClick, composer, updateChangedFlags);
                break;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ConversationScreenKt.renderConversationTopBar(this.title, this.subtitle, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        // Returns Unit for every kind, so callers receive nothing from the target.
        return Unit.INSTANCE;
    }
}
