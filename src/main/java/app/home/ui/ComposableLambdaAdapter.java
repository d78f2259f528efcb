/*
 * Packs one captured value and one boolean into a two-argument lambda, then forwards both, plus
 * the two call arguments, to one of eight targets picked by type. The value is held as Object, so
 * only the type number tells which class it really is. Most targets are composables that take a
 * Composer and changed flags, while type 1 takes a retry delay context instead.
 */
package app.home.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.zalrotor.app.database.data_classes.Attribute;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryDelayContext;

import app.account.theme.CommunityColors;
import app.account.theme.HomeScreenColors;
import app.account.theme.NeededColors;
import app.community.presentation.CommunityIconModel;
import app.community.presentation.CommunityComponents;
import app.community.presentation.CommunityScreenKt;
import app.community.presentation.CommunityThemeColors;
import app.community.presentation.CreatePostScreenKt;
import app.priberex.ui.AddNeededPostScreenKt;
import app.selling.settings.SellerSettingsScreenKt;
import listing.helpers.AttributesKt;

public final class ComposableLambdaAdapter implements kotlin.jvm.functions.Function2 {
    public final int type;
    public final Object value;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object a, Object b) {
        // Each case casts value to a different class, so a type whose target expects some other
        // class fails only when invoke runs, with a ClassCastException. The order in which flag
        // and value are handed over differs per target and follows that target's parameter list.
        // Any type of 7 or more reaches the needed-post assist content.
        switch (this.type) {
            case 0:
                return MarketSelectionSheetKt.DragHandle(this.flag, (HomeScreenColors) this.value, (Composer) a, ((Number) b).intValue());
            case 1:
                return HttpRequestRetryConfig.f(this.flag, (kotlin.jvm.functions.Function2) this.value, (HttpRetryDelayContext) a, ((Number) b).intValue());
            case 2:
                return CommunityComponents.communityIcon((CommunityIconModel) this.value, this.flag, (Composer) a, ((Number) b).intValue());
            case 3:
                return CommunityScreenKt.commentsSheetToggle(this.flag, (CommunityThemeColors) this.value, (Composer) a, ((Number) b).intValue());
            case 4:
                return CreatePostScreenKt.PromotionSummaryItem(this.flag, (CommunityColors) this.value, (Composer) a, ((Number) b).intValue());
            case 5:
                return AttributesKt.dropdownIcon((Attribute) this.value, this.flag, (Composer) a, ((Number) b).intValue());
            case 6:
                return SellerSettingsScreenKt.modernSettingsInputIcon(this.flag, (ImageVector) this.value, (Composer) a, ((Number) b).intValue());
            default:
                return AddNeededPostScreenKt.aiCategoryAssistContent((NeededColors) this.value, this.flag, (Composer) a, ((Number) b).intValue());
        }
    }

    /**
     * Both constructors fill the same three fields and differ only in whether the value or the
     * boolean comes first, so callers can pass them in either order with identical behaviour.
     */
    public ComposableLambdaAdapter(Object obj, boolean z, int type) {
        this.type = type;
        this.value = obj;
        this.flag = z;
    }

    public ComposableLambdaAdapter(boolean z, Object obj, int type) {
        this.type = type;
        this.flag = z;
        this.value = obj;
    }
}
