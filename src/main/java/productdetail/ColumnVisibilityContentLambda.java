/*
 * Holds the captured values for one of two content blocks and replays them when Compose calls
 * invoke with a scope, the Composer and a changed-flags int. The constructor used fixes mode. The
 * same four Object fields and one long are reused with different meanings: in mode 0 they carry
 * the AnswersTab, three Function0 callbacks and a padding, and in mode 1 an icon, colors, two
 * strings and a tint. invoke casts the fields back by the layout its constructor wrote, so fields
 * and mode must stay paired.
 */
package productdetail;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.account.theme.AccountScreenColors;
import app.accounts.ui.AccountSettingsKt;

public final class ColumnVisibilityContentLambda implements kotlin.jvm.functions.Function3 {
    public final Object content;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Holds the padding in mode 0 but the icon tint in mode 1; both are longs, which is why one
     * field serves both.
     */
    public final long padding;

    // 决定 invoke 调用哪个内容
    public final int mode;

    /**
     * Mode 0: content is the AnswersTab, first, second and third are the three kotlin.jvm.functions.Function0 values in
     * argument order, and padding is the long.
     */
    public ColumnVisibilityContentLambda(AnswersTab state, kotlin.jvm.functions.Function0 readyBids, kotlin.jvm.functions.Function0 sellerBids, kotlin.jvm.functions.Function0 buyerBids, long padding) {
        this.mode = 0;
        this.content = state;
        this.first = readyBids;
        this.second = sellerBids;
        this.third = buyerBids;
        this.padding = padding;
    }

    /**
     * Mode 1: content holds the icon, padding the tint, first the colors, second the text and
     * third the subtitle. This order must match the casts in invoke's default branch.
     */
    public ColumnVisibilityContentLambda(ImageVector icon, long tint, AccountScreenColors colors, String text, String subtitle) {
        this.mode = 1;
        this.content = icon;
        this.padding = tint;
        this.first = colors;
        this.second = text;
        this.third = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // mode is final and set only by the constructors, so each branch reads the layout its own
        // constructor stored.
        switch (mode) {
            case 0: {
                AnswersTab state = (AnswersTab) content;
                kotlin.jvm.functions.Function0 readyBids = (kotlin.jvm.functions.Function0) first;
                kotlin.jvm.functions.Function0 sellerBids = (kotlin.jvm.functions.Function0) second;
                kotlin.jvm.functions.Function0 buyerBids = (kotlin.jvm.functions.Function0) third;
                long padding = this.padding;

                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;

                // Forwards the AnswersTab, the three callbacks in stored order and padding, then
                // the AnimatedVisibilityScope, Composer and flags.
                return AppColors4.SellerCardSlot(state, readyBids, sellerBids, buyerBids, padding, animatedVisibilityScope, composer, intValue);
            }
            default: {
                ImageVector icon = (ImageVector) content;
                long tint = this.padding;
                AccountScreenColors colors = (AccountScreenColors) first;
                String text = (String) second;
                String subtitle = (String) third;

                // Mode 1 expects a ColumnScope as the first argument, unlike mode 0's
                // AnimatedVisibilityScope.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;

                return AccountSettingsKt.actionCardContent(icon, tint, colors, text, subtitle, columnScope, composer2, intValue2);
            }
        }
    }
}
