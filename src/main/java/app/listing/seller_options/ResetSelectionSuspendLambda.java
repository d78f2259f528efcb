package app.listing.seller_options;

import androidx.compose.runtime.MutableState;

import de.b0_2;

import ha.z;

import java.util.List;

/**
 * Two-argument suspend lambda; every captured value is copied into each new instance made by
 * create.
 */
public final class ResetSelectionSuspendLambda extends oa.i_2 implements ya.p_2 {
    public final boolean $isDefault;
    public final String $query;
    public final List $items;
    public final ya.a_2 $onClear;
    public final MutableState $selection$delegate;

    public ResetSelectionSuspendLambda(boolean isDefault, String query, List items, ya.a_2 onClear, MutableState selectionDelegate, ma.c_2 continuation) {
        super(2, continuation);
        this.$isDefault = isDefault;
        this.$query = query;
        this.$items = items;
        this.$onClear = onClear;
        this.$selection$delegate = selectionDelegate;
    }

    @Override
    public final ma.c_2 create(Object object, ma.c_2 continuation) {
        MutableState mutableState = this.$selection$delegate;
        return new ResetSelectionSuspendLambda(this.$isDefault, this.$query, this.$items, this.$onClear, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs its body straight away. The body has no suspension
        // point, so unit is always returned.
        ResetSelectionSuspendLambda lambda = (ResetSelectionSuspendLambda)this.create((b0_2)scope, (ma.c_2)continuation);
        z unit = z.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ha.a_2.f(object);
        MutableState mutableState = this.$selection$delegate;
        List value = (List)mutableState.getValue();
        z unit = z.a;
        // Clears the selection and notifies once it holds the same elements as the items
        if (value != null && !this.$isDefault && this.$query == null && ia.t_2.f1(this.$items).equals(ia.t_2.f1(value))) {
            mutableState.setValue(null);
            this.$onClear.invoke();
        }
        return unit;
    }
}
