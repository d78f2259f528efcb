/*
 * Shares a community post through ShareHelper: it builds a text preview of the post and a link
 * from the "community" section name and the post id, then shares both under the title "Share
 * post". The captured actionIndex does not change the result, since both branches run the same
 * steps.
 */
package app.community.presentation;

import android.content.Context;

import com.zalrotor.app.community.domain.model.CommunityPost;

import kotlin.Unit;
import format.ShareHelper;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class PostShareAction implements Function0 {
    public final Context context;
    public final CommunityPost post;
    public final int actionIndex;

    public PostShareAction(Context context, CommunityPost post, int actionIndex) {
        this.actionIndex = actionIndex;
        this.context = context;
        this.post = post;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                CommunityPost post = this.post;
                // For example, a 200-character text is cut to its first 80 characters, while a
                // 30-character text is shared whole.
                String text = post.getText();
                // Post text is cut to its first 80 characters. A post with null text is
                // shared with the fixed fallback label instead.
                String safeText = text != null ? StringsKt.take(text, 80) : "Lumora community post";
                String id = post.getId();
                // The post id is read from the captured post each time the action runs.
                String deepLink = ShareHelper.buildLink("community", id);
                ShareHelper.share(context, "Share post", safeText, deepLink);
                break;
            default:
                CommunityPost post2 = this.post;
                String text2 = post2.getText();
                String safeText2 = text2 != null ? StringsKt.take(text2, 80) : "Lumora community post";
                String id2 = post2.getId();
                String deepLink2 = ShareHelper.buildLink("community", id2);
                ShareHelper.share(context, "Share post", safeText2, deepLink2);
                break;
        }
        return Unit.INSTANCE;
    }
}
