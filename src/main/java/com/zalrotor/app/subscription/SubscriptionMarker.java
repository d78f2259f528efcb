/*
 * Empty interface with no members; a class implements it without adding any code.
 */
package com.zalrotor.app.subscription;

public interface SubscriptionMarker {
}
