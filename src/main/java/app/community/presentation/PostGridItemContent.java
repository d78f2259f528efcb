/*
 * Draws one cell of a lazy grid of posts. The typed invoke skips the cell when neither argument
 * changed. Otherwise it takes the post at index from the captured list, remembers a click callback
 * bound to that index, and hands both, with the captured colors, to VideoGridItem.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.community.domain.model.CommunityPost;
import com.zalrotor.app.community.presentation.VideoGridItemClick;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PostGridItemContent implements Function4 {
    public final List $items;
    public final Function1 $onItemClick;
    public final CommunityThemeColors $colors;

    public PostGridItemContent(List items, Function1 onItemClick, CommunityThemeColors colors) {
        this.$items = items;
        this.$onItemClick = onItemClick;
        this.$colors = colors;
    }

    @Composable
    public final void invoke(LazyGridItemScope $this$itemsIndexed, int index, Composer $composer, int $changed) {
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed($this$itemsIndexed) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Index flags use the bits of 48: 32 when the index changed, 16 when it did not. For
        // example, changed 0 with an unchanged scope and a new index gives dirty 2 | 32 = 34.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // Skipping is requested only when dirty & 147 equals 146, that is, both arguments
        // unchanged, bit 128 set and the force bit clear. With dirty 34 the masked value is 2, so
        // the cell is drawn.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1942245546, $dirty, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:576)");
            }
            // index must be a valid index into $items, or get throws.
            CommunityPost post = (CommunityPost) $items.get(index);
            $composer.startReplaceGroup(1899467945);
            Function1 onItemClick = $onItemClick;
            // The bitwise | makes both comparisons run. The index counts as changed when flagged
            // 32, or when its flags are uncertain and composer.changed(index) says so; flag 16
            // skips that check.
            boolean invalid = $composer.changed(onItemClick)
                    | ((($dirty & 112) ^ 48) > 32 && $composer.changed(index) || ($dirty & 48) == 32);
            Object it = $composer.rememberedValue();
            if (invalid || it == Composer.Companion.getEmpty()) {
                it = new VideoGridItemClick(onItemClick, index);
                $composer.updateRememberedValue(it);
            }
            CommunityScreenKt.VideoGridItem(post, (Function0) it, $colors, $composer, CommunityPost.$stable);
            $composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        invoke((LazyGridItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
