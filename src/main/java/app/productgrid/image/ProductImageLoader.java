/*
 * Starts loading and watermarking a product's profile image when called with a Context. Both kind
 * branches run the same steps: null-check the context, read the product's profile image URL, and
 * hand it, the stored watermark text and the context to the view model. A null URL turns the call
 * into a no-op that still returns Unit.
 */
package app.productgrid.image;

import android.content.Context;

import com.zalrotor.app.database.data_classes.Product;
import com.zalrotor.app.list_and_detail_screen.detail_screen.presentation.helperComposables.ProductGridViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ProductImageLoader implements Function1 {
    public final Product product;
    public final ProductGridViewModel viewModel;
    public final String watermarkText;
    public final int kind;

    public ProductImageLoader(Product product, ProductGridViewModel viewModel, String watermarkText,int kind) {
        this.kind = kind;
        this.product = product;

        this.viewModel = viewModel;
        this.watermarkText = watermarkText;

    }

    @Override
    public Object invoke(Object o) {
        Context context = (Context) o;

        switch (kind) {
            case 0: {
                // getClass() throws NullPointerException on a null context before the URL is read.
                context.getClass();
                String profileImageUrl = product.getProfileImageUrl();

                if (profileImageUrl != null) {
                    viewModel.loadAndWatermarkImage(profileImageUrl, watermarkText, context);

                }
                return Unit.INSTANCE;
            }
            default: {
                context.getClass();
                String imageUrl = product.getProfileImageUrl();
                if (imageUrl != null) {
                    viewModel.loadAndWatermarkImage(imageUrl, watermarkText, context);

                }
                return Unit.INSTANCE;
            }
        }
    }
}
