/*
 * Adapts several composable calls to a two-argument lambda that takes a Composer and an Integer of
 * change flags. The what code, set by the constructor used, picks the target: 0 draws a text icon
 * button, 1 to 3 pass an ImageVector, an ImageBitmap or a Painter to IconKt, and 4 or any other
 * value draws an order-history detail row. The icon and accentColor fields are untyped slots whose
 * contents depend on what, and invoke casts them back. A mismatch between what and the stored
 * types throws ClassCastException.
 */
package app.ui.lambdas;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.order_checkout_tracking.order_history.OrderHistoryKt;

import app.account.theme.AccountModuleColors;

public final class IconButtonContent implements kotlin.jvm.functions.Function2 {
    /**
     * Holds AccountModuleColors when what is 4, the click callback when what is 0, and a Modifier
     * for the IconKt branches.
     */
    public final Object accentColor;
    public final String text;
    public final int changed;
    public final long color;
    public final int defaults;
    /**
     * Selects the branch in invoke. The first two constructors fix it at 4 and 0, and the last
     * takes it from the caller.
     */
    public final int what;
    /**
     * Holds the detail text for the row, or the image object whose cast in invoke must match what.
     */
    public final Object icon;

    /**
     * Sets up the detail-row branch. The detail string goes into icon and the colors into
     * accentColor.
     */
    public IconButtonContent(String text, String detail, AccountModuleColors accountModuleColors, long color, int changed, int defaults) {
        this.what = 4;
        this.text = text;
        this.icon = detail;
        this.accentColor = accountModuleColors;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets up the text icon button branch, storing the click callback in accentColor.
     */
    public IconButtonContent(ImageVector imageVector, String text, long color, kotlin.jvm.functions.Function0 onClick, int changed, int defaults) {
        this.what = 0;
        this.icon = imageVector;
        this.text = text;
        this.color = color;
        this.accentColor = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int what = this.what;
        Object icon = this.icon;
        switch (what) {
            case 0:
                ImageVector imageVector = (ImageVector) icon;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.accentColor;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // Bit 0 is ORed into the stored flags before passing them on, as in the detail
                // row's branch. With changed = 4 the call receives 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TetrisScreensKt.TextIconButton_cf5BqRc(imageVector, this.text, this.color, onClick, composer, updateChangedFlags, this.defaults);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Unlike branches 0 and 4, branches 1 to 3 pass changed and defaults through
                // unmodified and forward the caller's Integer as the last argument.
                return IconKt.d((ImageVector) icon, this.text, (Modifier) this.accentColor, this.color, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return IconKt.e((ImageBitmap) icon, this.text, (Modifier) this.accentColor, this.color, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return IconKt.b((Painter) icon, this.text, (Modifier) this.accentColor, this.color, this.changed, this.defaults, (Composer) p1, ((Integer) p2).intValue());
            default:
                String detail = (String) icon;
                AccountModuleColors colors = (AccountModuleColors) this.accentColor;
                Composer detailComposer = (Composer) p1;
                ((Integer) p2).getClass();
                // As in branch 0, the caller's Integer only has to be non-null here.
                OrderHistoryKt.DetailRow(this.text, detail, colors, this.color, detailComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The caller chooses what and must supply an icon of the matching type, for example an
     * ImageBitmap when what is 2.
     */
    public IconButtonContent(Object icon, String text, Modifier modifier, long color, int changed, int defaults, int what) {
        this.what = what;
        this.icon = icon;
        this.text = text;
        this.accentColor = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
