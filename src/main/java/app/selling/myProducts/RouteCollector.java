/*
 * Flow collector that forwards each emitted navigation target to a handler; kind decides how a
 * value is unpacked before the handler runs.
 */
package app.selling.myProducts;

import com.zalrotor.app.navigation.ZalrotorRoute;

import app.notification.ui.NavigateTo;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;

public final class RouteCollector
implements FlowCollector {
    public final int kind;
    public final Function1 handler;

    /**
     * The kind comes second, after the handler.
     */
    public RouteCollector(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            // Kinds 0 and 1 behave the same: each value must be an ZalrotorRoute and is passed as is.
            case 0: {
                // A value that is not a ZalrotorRoute fails this cast with ClassCastException.
                ZalrotorRoute route = (ZalrotorRoute)object;
                this.handler.invoke(route);
                return Unit.INSTANCE;
            }
            case 1: {
                ZalrotorRoute route = (ZalrotorRoute)object;
                this.handler.invoke(route);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 or 1 expects NavigateTo values and passes on only their
                // route field.
                NavigateTo navigateTo = (NavigateTo)object;
                if (navigateTo != null) {
                    this.handler.invoke(navigateTo.route);
                    return Unit.INSTANCE;
                }
                // A null value stops collection with NoWhenBranchMatchedException instead of
                // reaching the handler.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
