package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Re-invokes showAddressEditDialog with captured state when it is recomposed, using the changed
 * value saved at creation rather than the flags argument.
 */
public final class ComposableCallLambda implements Function2 {

    public final AddressEditFormState model;
    public final boolean isEnabled;
    public final Function0 onAction;
    public final Function6 extra;
    public final Function1 slot1;
    public final Function1 slot2;
    public final Function1 slot3;
    public final Function1 slot4;
    public final Function1 slot5;
    public final int mChangedValue;
    public final boolean isActive;

    /**
     * changedValue comes first here but is passed last. isEnabled and isActive are the last two
     * constructor parameters but the second and third call arguments.
     */
    public ComposableCallLambda(int changedValue, AddressEditFormState addressEditFormState, Function0 clickHandler, Function1 slotFn, Function1 slotFn2, Function1 slotFn3, Function1 slotFn4, Function1 slotFn5, Function6 extraFn, boolean isEnabled, boolean isActive) {
        this.model = addressEditFormState;
        this.isEnabled = isEnabled;
        this.isActive = isActive;
        this.onAction = clickHandler;
        this.extra = extraFn;
        this.slot1 = slotFn;
        this.slot2 = slotFn2;
        this.slot3 = slotFn3;
        this.slot4 = slotFn4;
        this.slot5 = slotFn5;
        this.mChangedValue = changedValue;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerInstance = (Composer)composer;
        ((Integer)flags).intValue();

        int changedValue = RecomposeScopeImplKt.updateChangedFlags(this.mChangedValue | 1);
        // Like ProfileTextFieldLambda, the saved changed value is passed through
        // updateChangedFlags with the force bit set.
        AddressScreenKt.AddressEditDialog(
            this.model,
            this.isEnabled,
            this.isActive,
            this.onAction,
            this.extra,
            this.slot1,
            this.slot2,
            this.slot3,
            this.slot4,
            this.slot5,
            composerInstance,
            changedValue);
        return Unit.INSTANCE;
    }
}
