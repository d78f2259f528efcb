/*
 * A coroutine body that clears a shared selection when it matches the full item list. create
 * copies the captured values into a fresh instance bound to the given continuation. invoke builds
 * such an instance and runs invokeSuspend on it directly. invokeSuspend has no suspension point,
 * so the check and the write finish in one synchronous step.
 */
package app.listing.seller_options;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;

public final class ResetSelectionSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $isDefault;
    public final String $query;
    public final List $items;
    public final kotlin.jvm.functions.Function0 $onClear;
    /**
     * The state must hold a List or null; any other value makes the cast in invokeSuspend throw
     * ClassCastException.
     */
    public final MutableState $selection$delegate;

    public ResetSelectionSuspendLambda(boolean isDefault, String query, List items, kotlin.jvm.functions.Function0 onClear, MutableState selectionDelegate, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$isDefault = isDefault;
        this.$query = query;
        this.$items = items;
        this.$onClear = onClear;
        this.$selection$delegate = selectionDelegate;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new ResetSelectionSuspendLambda(this.$isDefault, this.$query, this.$items, this.$onClear, this.$selection$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Whatever invokeSuspend returns is discarded, and Unit is always handed back.
        ResetSelectionSuspendLambda lambda = (ResetSelectionSuspendLambda)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result is rethrown here, before the state is read or written.
        kotlin.ResultKt.throwOnFailure(object);
        MutableState mutableState = this.$selection$delegate;
        List value = (List)mutableState.getValue();
        Unit unit = Unit.INSTANCE;
        // Clears the selection and notifies once it holds the same elements as the items
        if (value != null && !this.$isDefault && this.$query == null && kotlin.collections.CollectionsKt.toSet(this.$items).equals(kotlin.collections.CollectionsKt.toSet(value))) {
            // The sets ignore order and duplicates: items [a, b, b] with selection [b, a] clear
            // it, while selection [a] does not. The state is nulled before onClear runs, so the
            // callback already sees it cleared.
            mutableState.setValue(null);
            this.$onClear.invoke();
        }
        return unit;
    }
}
