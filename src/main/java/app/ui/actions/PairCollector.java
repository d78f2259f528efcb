package app.ui.actions;

import kotlin.jvm.functions.Function2;

import flow.ValueCollector;

import coroutines2.SuspendContinuation;

import core.CategoryEntry;
import kotlin.Unit;

/**
 * Splits each CategoryEntry into first and second and passes them to the callback. The id changes
 * no behaviour except casting.
 */
public final class PairCollector implements ValueCollector {
    public final int id;
    public final Function2 callback;

    public PairCollector(Function2 callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, SuspendContinuation continuation) {
        // Ids 0–2 cast both parts to String, so a non-String part throws ClassCastException. Ids
        // from 3 up, including any unmatched id, pass both parts untyped.
        switch (this.id) {
            case 0:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    String first = (String) entry.first;
                    String second = (String) entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    String first = (String) entry.first;
                    String second = (String) entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    String first = (String) entry.first;
                    String second = (String) entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            // Any id of 3 or more, or a negative id, reaches an untyped branch.
            case 3:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    Object first = entry.first;
                    Object second = entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    Object first = entry.first;
                    Object second = entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    Object first = entry.first;
                    Object second = entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CategoryEntry entry = (CategoryEntry) value;
                    Object first = entry.first;
                    Object second = entry.second;
                    this.callback.invoke(first, second);
                    return Unit.INSTANCE;
                }
        }
    }
}
