/*
 * Flow collector that splits each emitted Kotlin Pair and passes both halves to a two-argument
 * callback. The id fixed at construction picks a branch, and every branch calls the callback the
 * same way. Only the type checks on the halves differ between branches.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Pair;
import kotlin.Unit;

public final class PairCollector implements FlowCollector {
    /**
     * Ids 0 to 5 have their own branches; any other value, including a negative one, takes the
     * default branch, which behaves like ids 3 to 5.
     */
    public final int id;
    public final Function2 callback;

    public PairCollector(Function2 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.id) {
            // Ids 0 to 2 cast both halves to String, so a non-String half throws
            // ClassCastException before the callback runs. A null half passes the cast.
            case 0:
                {
                    // Every branch casts the emitted value to Pair, so emitting anything else
                    // throws here.
                    Pair entry = (Pair) value;
                    String first = (String) entry.getFirst();
                    String second = (String) entry.getSecond();
                    this.callback.invoke(first, second);
                    // Unit is returned directly in every branch, so this collector never suspends.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Pair entry = (Pair) value;
                    String first = (String) entry.getFirst();
                    String second = (String) entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Pair entry = (Pair) value;
                    String first = (String) entry.getFirst();
                    String second = (String) entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            // Ids 3 to 5 and the default pass the halves on as plain objects without checking
            // their types.
            case 3:
                {
                    Pair entry = (Pair) value;
                    Object first = entry.getFirst();
                    Object second = entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Pair entry = (Pair) value;
                    Object first = entry.getFirst();
                    Object second = entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Pair entry = (Pair) value;
                    Object first = entry.getFirst();
                    Object second = entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Pair entry = (Pair) value;
                    Object first = entry.getFirst();
                    Object second = entry.getSecond();
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
        }
    }
}
