/*
 * A coroutine body that copies the community route's initial section into the community view
 * model. create clones the lambda with the same view model and route for a new continuation,
 * invoke builds that clone and runs its body at once, and invokeSuspend does the work without ever
 * suspending.
 */
package com.zalrotor.app.navigation;

import com.zalrotor.app.community.presentation.CommunityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CommunitySectionInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CommunityViewModel communityViewModel;
    public final ZalrotorRoute.Community communityRoute;

    public CommunitySectionInitializer(CommunityViewModel viewModel, ZalrotorRoute.Community route, Continuation continuation) {
        super(2, continuation);
        this.communityViewModel = viewModel;
        this.communityRoute = route;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured view model and route carry over to the
        // clone.
        return new CommunitySectionInitializer(this.communityViewModel, this.communityRoute, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CommunitySectionInitializer initializer = (CommunitySectionInitializer) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the view model is touched.
        ResultKt.throwOnFailure(result);
        this.communityViewModel.setInitialSection(this.communityRoute.getInitialSection());
        return Unit.INSTANCE;
    }
}
