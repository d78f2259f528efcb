/*
 * Declares the empty common type for order history screen states, such as ErrorState.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

public interface OrderHistoryUiState {
}
