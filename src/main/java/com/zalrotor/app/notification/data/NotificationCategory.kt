/*
 * Defines the five notification categories, whose JSON encoding CategorySerializer handles instead
 * of the default enum-name form.
 */
package com.zalrotor.app.notification.data

import kotlinx.serialization.Serializable
import serializers.CategorySerializer

@Serializable(with = CategorySerializer::class)
enum class NotificationCategory {
    ORDERS,
    MESSAGES,
    COMMUNITY,
    PROMOTIONS,
    UPDATES;
}
