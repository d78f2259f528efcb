package app.upload

import kotlin.jvm.internal.Ref
import okhttp3.Call

/**
 * Cancels the referenced call, if one has been set.
 */
class CallCancelAction(
    private val resultRef: Ref.ObjectRef<okhttp3.Call?>,
) : () -> Unit {
    /**
     * The ref is read when invoked, so a call stored after this action was created still gets
     * cancelled.
     */
    override fun invoke() { resultRef.element?.cancel() }
}
