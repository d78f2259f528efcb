/*
 * Adapts two screen-level composables to Function2. invoke casts its first argument to Composer
 * and unboxes the second as change flags, then passes both, together with the two Function0
 * callbacks given at construction, to the target chosen by kind.
 */
package app.messages.ui;

import androidx.compose.runtime.Composer;

import app.account.theme.Palette;
import app.accounts.ui.AccountKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** {@code (Composer, Int)->Unit} lambdas reached via a {@code switch(index)} {@code invoke}. */
public final class TwoArgSwitchInvoker implements Function2 {

    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public TwoArgSwitchInvoker(Function0 first, Function0 second, int kind) {
        this.kind = kind;
        if (kind == 1) {
            Palette palette = Palette.INSTANCE;
        }
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object dirty) {
        int k = kind;
        Function0 secondRef = second;
        Function0 firstRef = first;
        // Only kind 0 reaches messageListHeaderContent; 1 and every other value, negatives
        // included, call logoutConfirmationDialog.
        switch (k) {
            case 0: return MessagesListScreenKt.messageListHeaderContent(firstRef, secondRef, (Composer) composer, ((Integer) dirty).intValue());
            default: {
                Palette palette = Palette.INSTANCE;
                return AccountKt.logoutConfirmationDialog(firstRef, secondRef, (Composer) composer, ((Integer) dirty).intValue());
            }
        }
    }
}
