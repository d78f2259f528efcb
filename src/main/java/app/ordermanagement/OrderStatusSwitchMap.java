/*
 * Builds, at class load, a table that lets a switch on OrderStatus jump by ordinal: OUT_OF_STOCK
 * maps to case 1 and DELIVERY_FAILED to case 2. Every other status stays 0, the default branch.
 */
package app.ordermanagement;

import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;

public abstract class OrderStatusSwitchMap {
    // Maps failed order statuses to switch case labels
    public static final int[] $SwitchMap$com$zalrotor$app$order_checkout_tracking$data$OrderStatus;

    static {
        int[] statusMap = new int[OrderStatus.values().length];
        try {
            statusMap[OrderStatus.OUT_OF_STOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[OrderStatus.DELIVERY_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalrotor$app$order_checkout_tracking$data$OrderStatus = statusMap;
    }
}
