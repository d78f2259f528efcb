/*
 * Forwards each String it is called with to the view model's onItemNameChanged.
 */
package com.zalrotor.app.pribeRex.presentation

// Reference classes for stable references

internal class ItemNameChangedReference(
    private val receiver: AddNeededPostViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.onItemNameChanged(p1)
    }
}
