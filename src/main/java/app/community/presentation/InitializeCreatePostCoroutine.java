/*
 * Runs CreatePostViewModel.initialize with eight captured values as the body of a coroutine.
 * create clones the instance with a new completion. invoke calls create and then calls
 * invokeSuspend on the clone. invokeSuspend checks the incoming result before making its one call
 * to initialize.
 */
package app.community.presentation;

import com.zalrotor.app.community.presentation.CreatePostViewModel;

public final class InitializeCreatePostCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CreatePostViewModel model;
    public final String title;
    public final String content;
    public final String category;
    public final String location;
    /**
     * price, startDate and endDate are boxed types, so each can carry null through to initialize.
     */
    public final Double price;
    public final Long startDate;
    public final Long endDate;
    public final String imageUrl;

    public InitializeCreatePostCoroutine(CreatePostViewModel model, String title, String content, String category,
            String location, Double price, Long startDate, Long endDate, String imageUrl, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.model = model;
        this.title = title;
        this.content = content;
        this.category = category;
        this.location = location;
        this.price = price;
        this.startDate = startDate;
        this.endDate = endDate;
        this.imageUrl = imageUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new InitializeCreatePostCoroutine(model, title, content, category, location, price, startDate,
                endDate, imageUrl, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // scope must be a kotlinx.coroutines.CoroutineScope and completion an kotlin.coroutines.Continuation, or the casts throw.
        InitializeCreatePostCoroutine coroutine =
                (InitializeCreatePostCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend's return value is discarded, and kotlin.Unit.INSTANCE is returned regardless.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If result holds a failure, throwOnFailure rethrows it and initialize is not called.
        kotlin.ResultKt.throwOnFailure(result);
        // No suspending call follows, so the body finishes in a single pass and returns
        // kotlin.Unit.INSTANCE.
        model.initialize(title, content, category, location, price, startDate, endDate, imageUrl);
        return kotlin.Unit.INSTANCE;
    }
}
