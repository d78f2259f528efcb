/*
 * Binds one CommunityPost to a composable item body. Variant 0 renders it in a RowScope through
 * CommunityScreensKt.renderPostItem. Any other variant renders it in a LazyItemScope through
 * CommunityPostDetailScreenKt.renderPostDetailItem.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.community.detail.CommunityPostDetailScreenKt;
import com.zalrotor.app.community.domain.model.CommunityPost;
import kotlin.jvm.functions.Function3;

// Helper for post item content
public final class PostItemContent implements Function3 {
    public final int variant;
    public final CommunityPost post;

    public PostItemContent(CommunityPost post, int variant) {
        this.variant = variant;
        this.post = post;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The first argument must be the scope type the branch expects, or the cast throws
        // ClassCastException. The render call's result is returned as is.
        switch (this.variant) {
            case 0:
                {
                    RowScope scope = (RowScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    return CommunityScreensKt.renderPostItem(this.post, scope, composer, changed);
                }
            default:
                {
                    LazyItemScope scope = (LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    return CommunityPostDetailScreenKt.renderPostDetailItem(this.post, scope, composer, changed);
                }
        }
    }
}
