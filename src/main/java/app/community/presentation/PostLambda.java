/*
 * A composable block that draws the captured post with the captured colours, using postCard when
 * kind is 0 and postCardSection for any other kind.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.community.domain.model.CommunityPost;

import kotlin.jvm.functions.Function2;

public final class PostLambda implements Function2 {
    public final CommunityPost post;
    public final CommunityThemeColors state;
    public final int kind;

    public PostLambda(
        CommunityPost post,
        CommunityThemeColors state,
        int kind
    ) {
        this.kind = kind;
        this.post = post;
        this.state = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // The change value must be a boxed Integer, and the target's return value is handed back
        // unchanged.
        int intValue = ((Integer) changed).intValue();
        switch (this.kind) {
            case 0:
                return CommunityScreensKt.postCard(post, state, composer2, intValue);
            default:
                return CommunityScreensKt.postCardSection(post, state, composer2, intValue);
        }
    }
}
