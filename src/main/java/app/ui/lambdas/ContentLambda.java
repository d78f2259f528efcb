/*
 * Defers one of four composable calls until the composer invokes it. The constructor stores two
 * objects, a long and a kind. invoke casts the stored objects to the types the chosen function
 * needs and forwards the composer and the change flags. Kinds 0, 1 and 2 each pick a fixed
 * function; any other kind, negative values included, reaches PromotionSummaryOffer.
 */
package app.ui.lambdas;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.advancedFeatures.games_and_tools.tetries.LeaderboardEntry;
import com.zalrotor.app.community.domain.model.CommunityReply;
import com.zalrotor.app.databaseRepositories.product_repository.OfferUsageStats;
import com.zalrotor.app.order_checkout_tracking.data.OrderStatus;
import app.account.theme.CommunityColors;

import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import app.community.presentation.CreatePostScreenKt;
import app.ordermanagement.OrderManagementKt;

// Composable content lambdas capturing two objects and a long; kind selects the content.
public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final long value;

    /**
     * Both constructors fill the same four fields and differ only in where the long sits in the
     * parameter list, so a caller can pass it second or third.
     */
    public ContentLambda(Object first, long value, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    public ContentLambda(Object first, Object second, long value, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    /**
     * The casts throw ClassCastException when first or second does not match the kind, or when
     * changed is not an Integer. Argument order differs by kind: kinds 1 and 2 pass value before
     * second, while kind 0 and the default pass it after second.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return LeaderboardScreenKt.LeaderboardRowDetails((Context) this.first, (LeaderboardEntry) this.second, this.value,
                        (Composer) composer, (Integer) changed);
            case 1:
                return OrderManagementKt.statusBadge((ImageVector) this.first, this.value, (OrderStatus) this.second,
                        (Composer) composer, (Integer) changed);
            case 2:
                return CommunityScreenKt.replyRow((CommunityReply) this.first, this.value, (CommunityThemeColors) this.second,
                        (Composer) composer, (Integer) changed);
            default:
                return CreatePostScreenKt.PromotionSummaryOffer((OfferUsageStats) this.first, (CommunityColors) this.second, this.value,
                        (Composer) composer, (Integer) changed);
        }
    }
}
