/*
 * Emits one validation error message to the edit-product view model's event stream, with the text
 * picked by an integer variant.
 */
package app.selling.editproduct

import com.zalrotor.app.selling.editProduct.EditProductEvent
import com.zalrotor.app.selling.editProduct.EditProductViewModel

import kotlinx.coroutines.CoroutineScope

class ValidationErrorEmitter(private val viewModel: EditProductViewModel, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 or 1, negatives included, gives the quantity message.
        val msg = when (variant) {
            0 -> "Title cannot be empty."
            1 -> "Please enter a valid price."
            else -> "Please enter a valid quantity."
        }
        viewModel._event.emit(EditProductEvent.ShowError(msg))
    }
}
