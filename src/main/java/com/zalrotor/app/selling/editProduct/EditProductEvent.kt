package com.zalrotor.app.selling.editProduct

/**
 * One-time events of the edit product screen: a message to show, the save having succeeded, or
 * leaving the screen.
 */
sealed interface EditProductEvent {
    data class ShowError(val message: String) : EditProductEvent
    data object SaveSuccess : EditProductEvent
    data object NavigateBack : EditProductEvent
}
