/*
 * Turns a fixed write to one Compose MutableState into a no-argument callback. The action code
 * picks what is written: true, false, an empty string, null, the negation of the current Boolean,
 * or an empty list. invoke then returns Unit. Nothing here checks that the written value matches
 * the type that the state's readers expect.
 */
package app.community.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagSetter implements Function0 {
    /**
     * Many codes produce the same write. True is written for 0, 6, 18, 19 and 24, an empty string
     * for 3, 26 and 28, and null for 5, 8, 11 to 14, 17 and 20. False is written for the other
     * listed codes except 1 and 9.
     */
    public final int action;
    public final MutableState flag;

    public FlagSetter(MutableState flag, int action) {
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.flag.setValue(true);
                break;
            case 1:
                // Codes 1 and 9 read the current value as a Boolean before flipping it, so the
                // state must hold a non-null Boolean. For example, false becomes true and true
                // becomes false.
                this.flag.setValue(!((Boolean)this.flag.getValue()).booleanValue());
                break;
            case 2:
                this.flag.setValue(false);
                break;
            case 3:
                this.flag.setValue("");
                break;
            case 4:
                this.flag.setValue(false);
                break;
            case 5:
                this.flag.setValue(null);
                break;
            case 6:
                this.flag.setValue(true);
                break;
            case 7:
                this.flag.setValue(false);
                break;
            case 8:
                this.flag.setValue(null);
                break;
            case 9:
                this.flag.setValue(!((Boolean)this.flag.getValue()).booleanValue());
                break;
            case 10:
                this.flag.setValue(false);
                break;
            case 11:
                this.flag.setValue(null);
                break;
            case 12:
                this.flag.setValue(null);
                break;
            case 13:
                this.flag.setValue(null);
                break;
            case 14:
                this.flag.setValue(null);
                break;
            case 15:
                this.flag.setValue(false);
                break;
            case 16:
                this.flag.setValue(false);
                break;
            case 17:
                this.flag.setValue(null);
                break;
            case 18:
                this.flag.setValue(true);
                break;
            case 19:
                this.flag.setValue(true);
                break;
            case 20:
                this.flag.setValue(null);
                break;
            case 21:
                this.flag.setValue(false);
                break;
            case 22:
                this.flag.setValue(false);
                break;
            case 23:
                this.flag.setValue(false);
                break;
            case 24:
                this.flag.setValue(true);
                break;
            case 25:
                this.flag.setValue(false);
                break;
            case 26:
                this.flag.setValue("");
                break;
            case 27:
                this.flag.setValue(false);
                break;
            case 28:
                this.flag.setValue("");
                break;
            // Action 29 and every unmatched code write an empty list.
            default:
                this.flag.setValue(kotlin.collections.CollectionsKt.emptyList());
        }

        return Unit.INSTANCE;
    }
}
