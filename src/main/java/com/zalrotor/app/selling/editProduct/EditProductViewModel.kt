/*
 * Holds one product's editable fields as text state flows, filled from the seller repository when
 * the view model is built, and checks them before a save is launched. The init block sets up every
 * flow and then starts the load, so isLoading reads true from the start. A failed load sends an
 * error and then a back navigation on the event flow. saveChanges parses price and quantity, runs
 * three checks in a fixed order, and passes the parsed numbers to SaveProductCoroutine only when
 * all pass.
 */
package com.zalrotor.app.selling.editProduct

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.selling.data.SellerRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import app.selling.editproduct.SaveProductCoroutine
import app.selling.editproduct.ValidationErrorEmitter

class EditProductViewModel @AssistedInject constructor(
    val sellerRepository: SellerRepository,
    @Assisted val productId: String
) : ViewModel() {
    val _isLoading: MutableStateFlow<Boolean>
    val isLoading: StateFlow<Boolean>
    val _isSaving: MutableStateFlow<Boolean>
    val isSaving: StateFlow<Boolean>
    val _event: MutableSharedFlow<EditProductEvent>
    val event: SharedFlow<EditProductEvent>
    val title: MutableStateFlow<String>
    val description: MutableStateFlow<String>
    val price: MutableStateFlow<String>
    val availableQuantity: MutableStateFlow<String>

    init {
        this._isLoading = MutableStateFlow(true)
        this.isLoading = this._isLoading.asStateFlow()
        this._isSaving = MutableStateFlow(false)
        this.isSaving = this._isSaving.asStateFlow()
        // No replay or buffer, so an event emitted while nothing collects the event flow is
        // dropped rather than held for a later collector.
        this._event = MutableSharedFlow()
        this.event = this._event.asSharedFlow()
        this.title = MutableStateFlow("")
        this.description = MutableStateFlow("")
        this.price = MutableStateFlow("")
        this.availableQuantity = MutableStateFlow("")
        // Called last, after every flow is assigned, because the launched load writes those flows
        // and may run at once on the main dispatcher.
        loadProductDetails()
    }

    private fun loadProductDetails() {
        viewModelScope.launch {
            _isLoading.value = true
            val result = sellerRepository.getProductForEdit(productId)
            val product = result.getOrNull()
            if (product != null) {
                title.value = product.title
                // A missing description or price shows as an empty field, so the user sees blank
                // input rather than the text null.
                description.value = product.description ?: ""
                price.value = product.price?.toString() ?: ""
                availableQuantity.value = product.availableQuantity.toString()
            } else {
                // A failed load, or no such product, leaves the screen.
                _event.emit(EditProductEvent.ShowError(result.exceptionOrNull()?.message ?: "Failed to load product details."))
                // The error is emitted first so a collector can show it before leaving the screen.
                _event.emit(EditProductEvent.NavigateBack)
            }
            // Reached after either branch, so a failed load also clears the spinner.
            _isLoading.value = false
        }
    }

    fun saveChanges() {
        // Parsing is strict: "12,50" or " 3" give null and are rejected by the checks below.
        val priceValue = this.price.value.toDoubleOrNull()
        val quantityValue =
            this.availableQuantity.value.toIntOrNull()
        // Only the first failing check is reported; each passes its own index to
        // ValidationErrorEmitter and returns before any save starts.
        if (this.title.value.isBlank()) {
            viewModelScope
                .launch(block = ValidationErrorEmitter(this, 0))
            return
        }
        // Zero is rejected, so "0" fails and "0.01" passes.
        if (priceValue == null || priceValue <= 0.0) {
            viewModelScope
                .launch(
                    block = ValidationErrorEmitter(
                        this,
                        1
                    )
                )
            return
        }
        // Zero stock is allowed; only negative or unparsable quantities fail.
        if (quantityValue == null || quantityValue < 0) {
            viewModelScope
                .launch(
                    block = ValidationErrorEmitter(
                        this,
                        2
                    )
                )
            return
        }
        val scope = viewModelScope
        // Both values are non-null here after the checks, and the helper gets the parsed numbers
        // rather than the raw field text.
        val lambda = SaveProductCoroutine(this, priceValue, quantityValue)
        scope.launch(block = lambda)
    }

    /**
     * productId is assisted, so instances must be created through this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(productId: String): EditProductViewModel
    }
}
