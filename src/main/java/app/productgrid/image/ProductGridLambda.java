/*
 * Adapts one of two product grid composables to Function2 so it can be passed as composable
 * content. invoke receives the Composer and change flags, and kind picks which ProductViewKt
 * function gets the stored product, bitmap, content callback and flags.
 */
package app.productgrid.image;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.database.data_classes.Product;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductGridLambda implements Function2 {
    public final Product product;
    public final Bitmap bitmap;
    public final Function1 content;
    public final int flags;
    // Selects which of the two grid variants is composed.
    public final int kind;

    public ProductGridLambda(Product product, Bitmap bitmap, Function1 content, int flags,int kind) {
        this.kind = kind;
        this.product = product;

        this.bitmap = bitmap;
        this.content = content;
        this.flags = flags;

    }

    @Override
    public Object invoke(Object o, Object o2) {

        // The incoming Integer is only null-checked; the flags captured at construction are what
        // reach the grid function.
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();

        switch (kind) {
            case 0:
                ProductViewKt.wholesaleGridContent(product,bitmap,content,composer,flags);
                break;
            default:
                ProductViewKt.retailGridContent(product,bitmap,content,composer,flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
