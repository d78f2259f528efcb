/*
 * Function that applies one product action on the view model, chosen by kind: kind 0 renews the
 * product by id, kind 1 passes the whole product to onProductClicked, and any other kind promotes
 * it by id.
 */
package app.selling.myProducts;

import com.zalrotor.app.selling.myProducts.MyProductsViewModel;

import app.chart.ProductPerformance;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductActionHandler
implements Function1 {
    public final int kind;
    public final MyProductsViewModel viewModel;

    public ProductActionHandler(MyProductsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                ProductPerformance product = (ProductPerformance)object;
                // getClass throws NullPointerException on a null product before the view model is
                // called.
                product.getClass();
                this.viewModel.promoteProduct(product.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                ProductPerformance product = (ProductPerformance)object;
                product.getClass();
                this.viewModel.onProductClicked(product);
                return Unit.INSTANCE;
            }
            // Kind 0 leaves the switch and reaches the renew call after it.
            case 0: 
        }
        ProductPerformance product = (ProductPerformance)object;
        product.getClass();
        this.viewModel.renewProduct(product.getId());
        return Unit.INSTANCE;
    }
}
