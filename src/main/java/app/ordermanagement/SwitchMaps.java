/*
 * Builds, at class load, the case-label table for switches over OrderFilter and exposes it in the
 * public field. It also fills tables for OrderSection and OrderStatus. Labels start at 1, and any
 * position left unassigned stays 0, the default branch.
 */
package app.ordermanagement;

import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;

public abstract class SwitchMaps {
    // Maps enum ordinals to switch case labels
    public static final int[] $SwitchMap$app$ordermanagement$OrderFilter;

    static {
        int[] filterMap = new int[OrderFilter.values().length];
        try {
            // Filter entries use fixed indices, so labels follow declaration order: the first
            // filter constant gets label 1 and the fourth gets label 4.
            filterMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] sectionMap = new int[OrderSection.values().length];
        try {
            // Section labels also follow declaration order, running from 1 for the first section
            // to 3 for the third.
            sectionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] statusMap = new int[OrderStatus.values().length];
        try {
            // Statuses are located by ordinal(), so reordering OrderStatus keeps each constant on
            // its label; for example, DELIVERED maps to 4 wherever it sits.
            statusMap[OrderStatus.AWAITING_PICKUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.PREPARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.OUT_FOR_DELIVERY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.DELIVERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.OUT_OF_STOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.DELIVERY_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ordermanagement$OrderFilter = filterMap;
    }
}
