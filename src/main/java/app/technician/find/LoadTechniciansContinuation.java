/*
 * Coroutine body that runs one first-page technician load for a route. It passes the route's
 * specialization, universe, county and area keys to the view model with the append flag false. The
 * auto-load collector passes true instead.
 */
package app.technician.find;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.technician.FindTechnicianViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadTechniciansContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public LoadTechniciansContinuation(FindTechnicianViewModel findTechnicianViewModel, ZalrotorRoute.FindTechnician findTechnician, Continuation continuation) {
        // Arity 2 matches the scope and completion arguments taken by invoke.
        super(2, continuation);
        this.viewModel = findTechnicianViewModel;
        this.technician = findTechnician;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance holding the same view model and route, so the body
        // always starts from the beginning.
        return new LoadTechniciansContinuation(this.viewModel, this.technician, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadTechniciansContinuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, this rethrows it before any load is requested.
        ResultKt.throwOnFailure(result);
        this.viewModel.loadTechnicians(this.technician.getSpecializationKey(), this.technician.getUniverseKey(), this.technician.getCounty(), this.technician.getArea(), false);
        return Unit.INSTANCE;
    }

    public final FindTechnicianViewModel viewModel;
    public final ZalrotorRoute.FindTechnician technician;
}
