package app.needed.repository;

import com.zalrotor.app.pribeRex.data.repository.NeededRepositoryImpl;
import app.composables.bridge.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation class for the NeededRepositoryImpl.getNeededMainCategories suspend function.
 * This allows the coroutine to be suspended and resumed at the call site.
 */
public final class GetNeededMainCategoriesContinuation extends ContinuationImpl {
    /** State machine label of the suspended call. */
    public int label;
    /** The value the coroutine was resumed with. */
    public Object result;
    /** The repository instance on which the suspend function is being called. */
    public final NeededRepositoryImpl repository;
    /** String state kept across suspension by the repository call. */
    public String tag;

    /**
     * Constructor for GetNeededMainCategoriesContinuation.
     *
     * @param repository The NeededRepositoryImpl instance.
     * @param completion The continuation of the caller.
     */
    public GetNeededMainCategoriesContinuation(NeededRepositoryImpl repository, ContinuationImpl completion) {
        // The caller's continuation becomes the completion that the finished value is handed to.
        super(completion);
        // The repository is kept so each resume re-enters the same instance.
        this.repository = repository;
    }

    /**
     * Called by resumeWith when the awaited call completes. Setting the sign bit turns label 1
     * into -2147483647 (0x80000001), and the low bits keep the resume point.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the value passed back from resumeWith to be processed below.
        this.result = obj;
        // Set the most significant bit of the label field, marking this continuation
        // as resumed so the repository call reuses it.
        this.label |= Integer.MIN_VALUE;
        
        // Initiate or resume the suspending call.
        Object res = this.repository.getNeededMainCategories(null, this);
        
        // If the call suspended, propagate that; otherwise box the returned value as a Result.
        if (res == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The suspend marker tells resumeWith to stop, and this continuation will be resumed
            // again later.
            return res; // Propagate suspension.
        }
        
        // Any value other than the marker ends this frame.
        return ResultBox.box(res); // Return completed result.
    }
}
