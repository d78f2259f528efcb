/*
 * Wraps a Function0 so it can be invoked through another Function0 that always returns Unit. The
 * index only picks a switch branch, so a single class can serve many call sites that differ just
 * in that number.
 */
package app.home.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedDispatchAction implements Function0 {
    /**
     * Runs synchronously on each invoke. Any exception it throws propagates to the caller, and in
     * that case no Unit is returned.
     */
    public final Function0 action;
    /**
     * Explicit cases cover 0 to 28. Values of 29 and above, and negatives, take the default
     * branch, which behaves exactly like the others.
     */
    public final int index;

    public IndexedDispatchAction(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant runs the wrapped action once.
        switch (this.index) {
            case 0:
                this.action.invoke();
                break;
            case 1:
                this.action.invoke();
                break;
            case 2:
                this.action.invoke();
                break;
            case 3:
                this.action.invoke();
                break;
            case 4:
                this.action.invoke();
                break;
            case 5:
                this.action.invoke();
                break;
            case 6:
                this.action.invoke();
                break;
            case 7:
                this.action.invoke();
                break;
            case 8:
                this.action.invoke();
                break;
            case 9:
                this.action.invoke();
                break;
            case 10:
                this.action.invoke();
                break;
            case 11:
                this.action.invoke();
                break;
            case 12:
                this.action.invoke();
                break;
            case 13:
                this.action.invoke();
                break;
            case 14:
                this.action.invoke();
                break;
            case 15:
                this.action.invoke();
                break;
            case 16:
                this.action.invoke();
                break;
            case 17:
                this.action.invoke();
                break;
            case 18:
                this.action.invoke();
                break;
            case 19:
                this.action.invoke();
                break;
            case 20:
                this.action.invoke();
                break;
            case 21:
                this.action.invoke();
                break;
            case 22:
                this.action.invoke();
                break;
            case 23:
                this.action.invoke();
                break;
            case 24:
                this.action.invoke();
                break;
            case 25:
                this.action.invoke();
                break;
            case 26:
                this.action.invoke();
                break;
            case 27:
                this.action.invoke();
                break;
            case 28:
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
        // The wrapped action's own return value is discarded, so callers only ever see Unit
        // whatever the action yields.
        return Unit.INSTANCE;
    }
}
