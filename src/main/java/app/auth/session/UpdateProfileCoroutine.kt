/*
 * Re-enters AuthenticationViewModel.updateUserProfileData: each invokeSuspend stores the incoming
 * result, sets the top bit of labelBits and calls that method again with itself as continuation,
 * returning whatever it gives back. The public fields hold state that can be read or written
 * between resumptions, and the Suppress annotation permits the stdlib's internal ContinuationImpl
 * and Ref types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.session

import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// State machine for AuthenticationViewModel.updateUserProfileData
internal class UpdateProfileCoroutine(
    private val viewModel: AuthenticationViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var avatarUrl: String? = null
    var bio: String? = null
    var displayName: String? = null
    var objectRef: Ref.ObjectRef<*>? = null
    var location: String? = null
    var intArg1 = 0
    var phone: String? = null
    var intArg2 = 0
    var user: ZalrotorUser? = null
    var intArg3 = 0
    var intArg4 = 0
    var labelBits = 0

    var result: Any? = null

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so the lower bits keep their value.
        this.labelBits = this.labelBits or Int.MIN_VALUE
        val label =
            viewModel.updateUserProfileData(
                null,
                null,
                null,
                null,
                null,
                0,
                this,
            )
        // Both branches return label, so COROUTINE_SUSPENDED reaches the caller unchanged.
        if (label === COROUTINE_SUSPENDED) return label
        return label
    }
}
