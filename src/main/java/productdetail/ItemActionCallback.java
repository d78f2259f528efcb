/*
 * Wraps one of three item actions on a ViewItemViewModel as a no-argument callback. The action is
 * chosen by the mode fixed at construction, and every branch returns Unit.
 */
package productdetail;

import com.zalrotor.app.public_product_section.public_product_display.presentation.ViewItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemActionCallback implements Function0 {
    public final int mode;
    public final ViewItemViewModel viewModel;
    public final String itemId;

    /**
     * The parameter order (view model, item id, mode) differs from the field order, so callers
     * must pass the mode last.
     */
    public ItemActionCallback(ViewItemViewModel viewItemViewModel, String itemId, int mode) {
        this.mode = mode;
        this.viewModel = viewItemViewModel;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.toggleSaveItem(this.itemId);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.retryLoad(this.itemId);
                return Unit.INSTANCE;
            // Every mode other than 0 or 1 records a phone view.
            default:
                this.viewModel.recordPhoneView(this.itemId);
                return Unit.INSTANCE;
        }
    }
}
