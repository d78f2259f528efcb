/*
 * Captures an address edit form state, two booleans, a click callback, a six-argument callback and
 * five one-argument callbacks, and replays them as a two-argument composable function. The variant
 * number picks the target: 0 calls addressEditDialogContent, and any other value calls
 * addressEditDialogButtons. Both get identical arguments in identical order, followed by the
 * composer and the Integer flags passed to invoke.
 */
package app.address.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

public final class ArgsComposableLambda implements Function2 {

    public final Function0 onAction;
    public final AddressEditFormState model;
    public final Function6 extra;
    public final Function1 slot1;
    public final Function1 slot2;
    public final Function1 slot3;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Function1 slot4;
    public final Function1 slot5;
    public final int variant;

    /**
     * Parameter order differs from call order: variant, form state, click handler, the five slot
     * callbacks, the six-argument callback, then the two booleans. invoke passes enabled and
     * visible right after the form, then the click handler and the six-argument callback, then the
     * slots.
     */
    public ArgsComposableLambda(int n, AddressEditFormState addressEditFormState, Function0 clickHandler, Function1 slotFn, Function1 slotFn2, Function1 slotFn3, Function1 slotFn4, Function1 slotFn5, Function6 extraFn, boolean isEnabled, boolean isVisible) {
        this.variant = n;
        this.isEnabled = isEnabled;
        this.model = addressEditFormState;
        this.slot1 = slotFn;
        this.slot2 = slotFn2;
        this.slot3 = slotFn3;
        this.slot4 = slotFn4;
        this.slot5 = slotFn5;
        this.onAction = clickHandler;
        this.extra = extraFn;
        this.isVisible = isVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch copies the fields into locals before calling, which changes nothing since
        // every field is final.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;

                AddressEditFormState addressEditFormState = this.model;
                boolean enabled = this.isEnabled;
                Function0 clickHandler = this.onAction;
                Function1 slotFn = this.slot1;
                Function1 slotFn2 = this.slot2;
                Function1 slotFn3 = this.slot3;
                Function1 slotFn4 = this.slot4;
                Function1 slotFn5 = this.slot5;
                Function6 extraFn = this.extra;
                boolean isVisible = this.isVisible;
                // isVisible goes third, right after enabled, following the callee's parameter
                // order rather than the field order.
                return AddressBookScreenKt.addressEditDialogContent(
                    addressEditFormState,
                    enabled,
                    isVisible,
                    clickHandler,
                    extraFn,
                    slotFn,
                    slotFn2,
                    slotFn3,
                    slotFn4,
                    slotFn5,
                    composer,
                    i);
            default:
                composer = (Composer) obj;
                i = (Integer) obj2;

                addressEditFormState = this.model;
                enabled = this.isEnabled;
                clickHandler = this.onAction;
                slotFn = this.slot1;
                slotFn2 = this.slot2;
                slotFn3 = this.slot3;
                slotFn4 = this.slot4;
                slotFn5 = this.slot5;
                extraFn = this.extra;
                isVisible = this.isVisible;
                return AddressBookScreenKt.addressEditDialogButtons(
                    addressEditFormState,
                    enabled,
                    isVisible,
                    clickHandler,
                    extraFn,
                    slotFn,
                    slotFn2,
                    slotFn3,
                    slotFn4,
                    slotFn5,
                    composer,
                    i);
        }
    }
}
