/*
 * Product-id callback that ignores the id it receives and does nothing.
 */
package com.zalrotor.app.community.presentation

private object ProductIdNoOpAction : (String) -> Unit {
    override fun invoke(productId: String) {
    }
}
