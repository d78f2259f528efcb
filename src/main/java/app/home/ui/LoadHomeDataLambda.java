/*
 * A suspend lambda that, given a coroutine scope, checks four home sections in the view model and
 * launches a separate load job for each one that needs it. create copies the captured flag, view
 * model and source into a new instance and stores the scope in emittedValue, which invokeSuspend
 * reads back. The launches are not awaited: the body returns Unit right after starting them.
 */
package app.home.ui;

import com.zalrotor.app.home.home.ZalrotorViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class LoadHomeDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceRefresh;
    public final ZalrotorViewModel viewModel;
    public final String source;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadHomeDataLambda)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Reads the scope that create stored; invoke always goes through create first, so on that
        // path the scope is set.
        CoroutineScope scope = (CoroutineScope) emittedValue;
        ResultKt.throwIfFailure(result);
        // A section is reloaded when forceRefresh is true, when its list is empty or when its
        // state holds an error message; for example, with forceRefresh false, an empty trending
        // list and the other three loaded without errors, only the trending job starts.
        if (forceRefresh || ((List) ((StateFlow) viewModel._homeOffers).getValue()).isEmpty() || ((HomeSectionState) ((StateFlow) viewModel._homeOffersState).getValue()).errorMessage != null) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SectionLoadLambda(viewModel, source, null, 0));
        }
        if (forceRefresh || ((List) ((StateFlow) viewModel._homeTrending).getValue()).isEmpty() || ((HomeSectionState) ((StateFlow) viewModel._homeTrendingState).getValue()).errorMessage != null) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SectionLoadLambda(viewModel, source, null, 1));
        }
        if (forceRefresh || ((List) ((StateFlow) viewModel._homeNeeded).getValue()).isEmpty() || ((HomeSectionState) ((StateFlow) viewModel._homeNeededState).getValue()).errorMessage != null) {
            // The needed section is loaded through ViewModelLoadLambda kind 1 without the source,
            // while the other three sections use SectionLoadLambda kinds 0, 1 and 2 with it.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ViewModelLoadLambda(viewModel, null, 1));
        }
        if (forceRefresh || ((List) ((StateFlow) viewModel._homeFeatured).getValue()).isEmpty() || ((HomeSectionState) ((StateFlow) viewModel._homeFeaturedState).getValue()).errorMessage != null) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SectionLoadLambda(viewModel, source, null, 2));
        }
        return Unit.INSTANCE;

    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadHomeDataLambda lambda = new LoadHomeDataLambda(forceRefresh, viewModel, source, completion);
        lambda.emittedValue = value;
        return lambda;
    }

    public LoadHomeDataLambda(boolean forceRefresh, ZalrotorViewModel viewModel, String source, Continuation continuation) {
        super(2, continuation);
        this.forceRefresh = forceRefresh;
        this.viewModel = viewModel;
        this.source = source;
    }

    public Object emittedValue;
}
