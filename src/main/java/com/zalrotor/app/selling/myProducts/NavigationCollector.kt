/*
 * Forwards every route emitted by a flow straight to the navigation callback, with no filtering or
 * buffering.
 */
package com.zalrotor.app.selling.myProducts

import com.zalrotor.app.navigation.ZalrotorRoute
import kotlinx.coroutines.flow.FlowCollector

private class NavigationCollector(
    private val onNavigate: (ZalrotorRoute) -> Unit,
) : FlowCollector<ZalrotorRoute> {
    override suspend fun emit(value: ZalrotorRoute) {
        onNavigate(value)
    }
}
