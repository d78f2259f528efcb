/*
 * Saves the product being edited as a suspend block run in a coroutine scope: it raises the view
 * model's saving flag, sends the trimmed fields plus the given price and quantity to the seller
 * repository, then emits result events and clears the flag.
 */
package app.selling.editproduct

import com.zalrotor.app.selling.data.ProductUpdateData
import com.zalrotor.app.selling.editProduct.EditProductEvent
import com.zalrotor.app.selling.editProduct.EditProductViewModel

import kotlinx.coroutines.CoroutineScope

class SaveProductCoroutine(
    private val viewModel: EditProductViewModel,
    private val price: Double,
    private val quantity: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._isSaving.value = true
        // A description that is blank after trimming is sent as null.
        val data = ProductUpdateData(
            title = viewModel.title.value.trim(),
            description = viewModel.description.value.trim().ifEmpty { null },
            price = price,
            availableQuantity = quantity
        )
        val result = viewModel.sellerRepository.updateProduct(viewModel.productId, data)
        if (result.isSuccess) {
            // The success text goes out as a ShowError event, sent before SaveSuccess.
            viewModel._event.emit(EditProductEvent.ShowError("Product updated successfully!"))
            viewModel._event.emit(EditProductEvent.SaveSuccess)
        } else {
            result.exceptionOrNull()?.let { e ->
                viewModel._event.emit(EditProductEvent.ShowError(e.message ?: "Failed to save changes."))
            }
        }
        viewModel._isSaving.value = false
    }
}
