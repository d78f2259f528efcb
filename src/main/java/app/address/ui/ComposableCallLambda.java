package app.address.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Re-invokes AddressEditDialog with captured state when it is recomposed, using the changed
 * value saved at creation rather than the flags argument.
 */
public final class ComposableCallLambda implements Function2 {

    public final AddressEditFormState form;
    public final boolean isEdit;
    public final Function0 onDismiss;
    public final Function6 onSave;
    public final Function1 onAreaChanged;
    public final Function1 onStreetChanged;
    public final Function1 onBuildingChanged;
    public final Function1 onDetailsChanged;
    public final Function1 onPrimaryChanged;
    public final int mChangedValue;
    public final boolean isSubmitting;

    /**
     * changedValue comes first here but is passed last. isEdit and isSubmitting are the last two
     * constructor parameters but the second and third call arguments.
     */
    public ComposableCallLambda(int changedValue, AddressEditFormState form, Function0 onDismiss, Function1 onAreaChanged, Function1 onStreetChanged, Function1 onBuildingChanged, Function1 onDetailsChanged, Function1 onPrimaryChanged, Function6 onSave, boolean isEdit, boolean isSubmitting) {
        this.form = form;
        this.isEdit = isEdit;
        this.isSubmitting = isSubmitting;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onAreaChanged = onAreaChanged;
        this.onStreetChanged = onStreetChanged;
        this.onBuildingChanged = onBuildingChanged;
        this.onDetailsChanged = onDetailsChanged;
        this.onPrimaryChanged = onPrimaryChanged;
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
            this.form,
            this.isEdit,
            this.isSubmitting,
            this.onDismiss,
            this.onSave,
            this.onAreaChanged,
            this.onStreetChanged,
            this.onBuildingChanged,
            this.onDetailsChanged,
            this.onPrimaryChanged,
            composerInstance,
            changedValue);
        return Unit.INSTANCE;
    }
}
