package app.category.ui;

import com.zalrotor.app.databaseRepositories.CategoryViewModel;

/**
 * Suspension frame for CategoryViewModel.executeRepoCall: on resume it stores the outcome, flags
 * resumption in label's sign bit and calls executeRepoCall(0, this) again.
 */
public final class ExecuteRepoCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CategoryViewModel viewModel;

    public ExecuteRepoCallContinuation(CategoryViewModel categoryViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = categoryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object object = this.viewModel.executeRepoCall(0, this);
        // If the call suspends again, the marker is passed up unchanged; only a finished value
        // goes through ResultBox.box before it is returned.
        if (object == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return app.composables.bridge.ResultBox.box(object);
    }
}
