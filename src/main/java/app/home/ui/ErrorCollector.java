/*
 * A flow collector with two modes fixed by its constructor. Kind 0 takes error messages and
 * launches a snackbar job in the held scope, and any other kind takes list indices and calls a
 * load-more callback near the end of the list. allPlans, showSku and initialValue mean different
 * things in each mode.
 */
package app.home.ui;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.List;

public final class ErrorCollector implements FlowCollector {
    public final int kind;
    @Override
    public final Object emit(Object p1, Continuation p2) {
        switch (kind) {
            case 0: {
                String message = (String) p1;
                // A message counts as a network error when either check against the phrases
                // "resolve host" or "Network error" returns true.
                boolean isNetworkError = ud.k.M(message, "resolve host", true) || ud.k.M(message, "Network error", true);

                // Only a network error is kept off the snackbar, and only while showSku is true;
                // every other message launches its own job.
                if (!showSku || !isNetworkError) {
                    kotlinx.coroutines.BuildersKt.launch((CoroutineScope) allPlans, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SnackbarMessageLambda(
                            (SnackbarHostState) initialValue, message, null, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                // A null index is ignored and a true showSku blocks the call; with 20 items, every
                // index from 16 up triggers it, once per emission.
                Integer index = (Integer) p1;
                // Request more once the index is within four items of the end of the list
                if (index != null && index.intValue() >= ((List) allPlans).size() - 4 && !showSku) {
                    ((Function0) initialValue).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
    public ErrorCollector(List allPlans, boolean showSku, Function0 initialValue) {
        this.kind = 1;
        this.allPlans = allPlans;
        this.showSku = showSku;
        this.initialValue = initialValue;
    }

    public ErrorCollector(boolean showSku, CoroutineScope allPlans, SnackbarHostState initialValue) {
        this.kind = 0;
        this.showSku = showSku;
        this.allPlans = allPlans;
        this.initialValue = initialValue;
    }
    public final Object allPlans;
    public final boolean showSku;
    public final Object initialValue;
}
