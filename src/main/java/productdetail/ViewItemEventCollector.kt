/*
 * Suspending collectors that keep running until their coroutine is cancelled or the flow
 * completes.
 */
package productdetail

import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel

suspend fun ViewItemViewModel.collectCartEvents() {
    this.cartEvent.collect { result ->
        result.fold(
            onSuccess = {

            },
            onFailure = {
            }
        )
    }
}

/**
 * Maps each emitted identity to the authentication flag. A null identity, or one without a
 * registered identity, yields false.
 */
suspend fun ViewItemViewModel.collectIdentityState() {
    (userRepository as UserRepositoryImpl).identityFlow.collect { identity ->
        _isAuthenticated.value = identity?.hasRegisteredIdentity ?: false
    }
}
