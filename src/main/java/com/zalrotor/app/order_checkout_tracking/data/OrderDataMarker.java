/*
 * Declares an empty marker interface that adds no members to implementers.
 */
package com.zalrotor.app.order_checkout_tracking.data;

public interface OrderDataMarker {
}
