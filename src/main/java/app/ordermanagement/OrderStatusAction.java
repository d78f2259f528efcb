/*
 * Advances one seller order in the view model. It takes the order id from the captured summary and
 * calls markAsPreparing or markAsOutForDelivery, depending on the action code fixed at
 * construction.
 */
package app.ordermanagement;

import com.zalrotor.app.selling.data.SellerOrderSummary;
import com.zalrotor.app.selling.orderManagement.OrderManagementViewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrderStatusAction implements Function0<Object> {
    // 0 marks the order as preparing, any other value as out for delivery
    public final int action;
    public final OrderManagementViewmodel viewModel;
    public final SellerOrderSummary item;

    public OrderStatusAction(OrderManagementViewmodel orderManagementViewmodel, SellerOrderSummary sellerOrderSummary, int action) {
        this.action = action;
        viewModel = orderManagementViewmodel;
        item = sellerOrderSummary;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                {
                    // The id is read when invoke runs rather than at construction, so it reflects
                    // the summary object's state at call time.
                    String orderId = item.getOrderId();
                    viewModel.markAsPreparing(orderId);
                    // Returning Unit makes the action fit Function0 while producing no meaningful
                    // result.
                    return Unit.INSTANCE;
                }
            default:
                {
                    String orderId = item.getOrderId();
                    viewModel.markAsOutForDelivery(orderId);
                    return Unit.INSTANCE;
                }
        }
    }
}
