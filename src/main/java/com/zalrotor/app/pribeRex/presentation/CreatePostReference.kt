/*
 * Calling this no-argument function runs the view model's onCreatePost.
 */
package com.zalrotor.app.pribeRex.presentation

internal class CreatePostReference(
    private val receiver: AddNeededPostViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.onCreatePost()
    }
}
