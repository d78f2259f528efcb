/*
 * Holds an order history error message as an OrderHistoryUiState, comparing, hashing and printing
 * by the message alone.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;


public final class ErrorState implements OrderHistoryUiState {
    /**
     * Must be non-null, since equals and hashCode call methods on it.
     */
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorState) || !this.message.equals(((ErrorState) obj).message)) {
                return false;
            }

        }
        return true;
    }

    @Override
    public final String toString() {
        return ("Error(message=" + this.message + ")");
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }
}
