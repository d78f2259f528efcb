/*
 * Restart callback that re-renders the compact seller card with the arguments captured at
 * construction. Compose calls invoke with the Composer and an int that is only checked for null.
 * The stored changedFlags, with bit 0 forced on and passed through
 * RecomposeScopeImplKt.updateChangedFlags, go to PostClickHandler.CompactSellerCard_ikp_DcA along
 * with every stored value.
 */
package productdetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CompactSellerCardLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final String subtitle;
    public final String sellerName;

    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;

    public final boolean isVerified;
    public final long reviewCount;
    /**
     * Changed-flags from the original call, reused unchanged for every re-invocation.
     */
    public final int changedFlags;

    public CompactSellerCardLambda(String title, String subtitle,
                                   boolean isVerified,
                                   String sellerName,
                                   kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird,
                                   long reviewCount, int changedFlags) {

        this.title = title;
        this.subtitle = subtitle;
        this.isVerified = isVerified;
        this.sellerName = sellerName;

        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;

        this.reviewCount = reviewCount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument from Compose is ignored apart from its null check; the stored flags are
        // used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags before the update; for example, stored 6 becomes 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        // Passes the fields in constructor order, followed by the Composer and the updated flags.
        PostClickHandler.CompactSellerCard_ikp_DcA(
                this.title, this.subtitle, this.isVerified, this.sellerName,
                this.onFirst, this.onSecond, this.onThird, this.reviewCount,
                composer, iUpdateChangedFlags);

        // Returns Unit because Function2 must return an Object.
        return kotlin.Unit.INSTANCE;
    }
}
