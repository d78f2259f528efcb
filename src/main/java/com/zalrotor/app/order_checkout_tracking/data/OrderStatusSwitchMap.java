/*
 * Builds a lookup from each OrderStatus ordinal to a case number from 1 to 11, filled once in the
 * static initializer, so a switch over OrderStatus can branch on fixed numbers.
 */
package com.zalrotor.app.order_checkout_tracking.data;

/** Maps OrderStatus ordinals to switch case numbers. */
public abstract class OrderStatusSwitchMap {
    public static final int[] $SwitchMap$com$zalrotor$app$order_checkout_tracking$data$OrderStatus;

    static {
        // Sized by the runtime count of statuses; any slot not assigned below stays 0.
        int[] map = new int[OrderStatus.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // still leaves the rest filled; for example, PAID maps to 2 whatever its ordinal is.
        try {
            map[OrderStatus.PENDING_PAYMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.PAID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.PREPARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.AWAITING_PICKUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.OUT_FOR_DELIVERY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.DELIVERED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.CANCELLED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.REFUNDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.OUT_OF_STOCK.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderStatus.DELIVERY_FAILED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrotor$app$order_checkout_tracking$data$OrderStatus = map;
    }
}
