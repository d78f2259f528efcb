/*
 * Coroutine body that loads a post and its comments for a detail route. invokeSuspend reads the
 * route's post id, asks the detail view model to load the post and then asks the comments view
 * model to load comments for the same id. Neither call suspends here, so the body finishes in one
 * step and returns Unit. create copies the captured view models and route into a new instance
 * bound to the given completion, and invoke builds such an instance and runs it.
 */
package app.priberex.ui;

import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.presentation.NeededCommentsViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededDetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NeededDetailLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NeededDetailViewModel viewModel;
    public final ZalrotorRoute.NeededDetailRoute route;
    public final NeededCommentsViewModel commentsViewModel;

    public NeededDetailLoader(NeededDetailViewModel viewModel, ZalrotorRoute.NeededDetailRoute route, NeededCommentsViewModel commentsViewModel, Continuation continuation) {
        // Arity 2 matches the two arguments Function2 receives here: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.route = route;
        this.commentsViewModel = commentsViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ZalrotorRoute.NeededDetailRoute r = route;
        NeededCommentsViewModel cvm = commentsViewModel;
        return new NeededDetailLoader(viewModel, r, cvm, completion);
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        // Each call works on a freshly created copy, so the captured instance itself is never run.
        // The value returned by invokeSuspend is discarded, and Unit is returned instead.
        NeededDetailLoader cont = (NeededDetailLoader) create((CoroutineScope) a1, (Continuation) a2);
        Unit unit = Unit.INSTANCE;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, and neither load runs.
        ResultKt.throwOnFailure(result);
        ZalrotorRoute.NeededDetailRoute r = route;
        String postId = r.getPostId();
        // The post load is requested before the comment load, and both use the id read from the
        // same route.
        viewModel.loadPost(postId);
        commentsViewModel.loadComments(r.getPostId());
        return Unit.INSTANCE;
    }
}
