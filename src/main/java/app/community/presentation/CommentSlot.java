/*
 * Adapts one comment row to a composable two-argument slot. It binds the comment, a width value
 * and theme colors, so the caller only supplies the Composer and the change flags.
 */
package app.community.presentation;

import androidx.compose.runtime.Composer;

import com.zalrotor.app.community.domain.model.CommunityComment;

import kotlin.jvm.functions.Function2;

public final class CommentSlot implements Function2 {
    public final int selector;
    public final CommunityComment comment;
    public final long width;
    public final CommunityThemeColors uiState;

    public CommentSlot(CommunityComment comment, long width, CommunityThemeColors uiState, int selector) {
        this.selector = selector;
        this.comment = comment;
        this.width = width;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Selector 0 draws the comment header row and every other value draws the row content. The
        // changed argument arrives boxed and is unboxed to int for the target.
        switch (this.selector) {
            case 0:
                return CommunityScreenKt.commentHeaderRow(this.comment, this.width, this.uiState, (Composer)composer, ((Number)changed).intValue());
            default:
                return CommunityScreenKt.commentRowContent(this.comment, this.width, this.uiState, (Composer)composer, ((Number)changed).intValue());
        }
    }
}
