/*
 * An empty interface: it declares no methods, so it serves only as a type.
 */
package com.zalrotor.app.notification.repository;

public interface NotificationRepository {
}
