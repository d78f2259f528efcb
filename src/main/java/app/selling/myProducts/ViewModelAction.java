/*
 * A zero-argument action on MyProductsViewModel: index 1 dismisses the offer limit, while 0 and
 * every other value refresh the product list. It returns Unit.INSTANCE after the call.
 */
package app.selling.myProducts;

import com.zalrotor.app.selling.myProducts.MyProductsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    /**
     * Set once; only 1 leaves the refresh path.
     */
    public final int index;
    public final MyProductsViewModel viewModel;

    public ViewModelAction(MyProductsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.viewModel.refreshProductList();
                break;
            case 1:
                this.viewModel.dismissOfferLimit();
                break;
            default:
                this.viewModel.refreshProductList();
                break;
        }
        return Unit.INSTANCE;
    }
}
