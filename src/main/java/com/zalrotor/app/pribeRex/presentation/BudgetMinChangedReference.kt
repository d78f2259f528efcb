/*
 * Forwards each String it is called with to the view model's onBudgetMinChanged.
 */
package com.zalrotor.app.pribeRex.presentation

internal class BudgetMinChangedReference(
    private val receiver: AddNeededPostViewModel
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        receiver.onBudgetMinChanged(p1)
    }
}
