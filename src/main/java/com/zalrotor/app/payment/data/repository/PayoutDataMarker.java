/*
 * Empty marker interface with no members, so implementing it adds nothing.
 */
package com.zalrotor.app.payment.data.repository;

public interface PayoutDataMarker {
}
