package app.category.ui;

import androidx.compose.foundation.pager.PagerState;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

/**
 * Coroutine body that copies the pager's current page into the view model through updatePagerPage.
 * create makes a fresh copy holding the same view model and pager state, and invoke runs it to
 * completion at once, since nothing in it suspends.
 */
public final class PagerPageSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final CategoryViewModel viewModel;
    public final PagerState pagerState;

    public PagerPageSync(CategoryViewModel viewModel, PagerState pagerState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The page is read when the body runs, not when the object is built, so a copy created
        // earlier still reports the page that is current at run time.
        this.viewModel.updatePagerPage(this.pagerState.getCurrentPage());
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PagerPageSync sync = (PagerPageSync) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new PagerPageSync(this.viewModel, this.pagerState, continuation);
    }
}
