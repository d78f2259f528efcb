/*
 * Builds two lookup tables in one static initializer, so switches over OrderStatus and over
 * OrderFilter can branch on fixed case numbers. The status table gives each of the eleven statuses
 * a number from 1 to 11 by ordinal, and the filter table gives four positions their own numbers.
 */
package com.zalrotor.app.order_checkout_tracking.order_history;

import com.zalrotor.app.buying.OrderFilter;
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;

/** Maps OrderStatus and OrderFilter ordinals to switch case numbers. */
public abstract class OrderHistorySwitchMap {
    public static final int[] $SwitchMap$com$zalrotor$app$order_checkout_tracking$data$OrderStatus;
    public static final int[] $SwitchMap$com$zalrotor$app$order_checkout_tracking$order_history$OrderFilter;

    static {
        // A status missing at runtime raises NoSuchFieldError, which is caught for each entry, and
        // its slot stays 0.
        int[] map = new int[OrderStatus.values().length];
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
        // Indexed by position directly: slot 0 gets 1, slot 1 gets 2, slot 3 gets 3 and slot 2
        // gets 4, so positions 2 and 3 swap case numbers.
        int[] filterMap = new int[OrderFilter.values().length];
        try {
            // A filter at any position beyond 3 keeps 0 and so matches no numbered case.
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrotor$app$order_checkout_tracking$order_history$OrderFilter = filterMap;
    }
}
