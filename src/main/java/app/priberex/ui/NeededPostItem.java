/*
 * Renders one post card for each index of a lazy list. invoke reads the post at that index and
 * remembers three click callbacks for it: like, comments and opening its detail. It then passes
 * them with the post to NeededScreenKt.NeededPostCard. Each callback is rebuilt only when the view
 * model, the onPostClick callback or the post instance changes, so unchanged items hand the card
 * the same objects on recomposition.
 */
package app.priberex.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zalrotor.app.pribeRex.data.model.NeededPost;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import java.util.List;

public final class NeededPostItem implements kotlin.jvm.functions.Function4 {
    public final kotlin.jvm.functions.Function1 $onPostClick;
    public final List<NeededPost> $posts;
    public final NeededViewModel $viewModel;

    public NeededPostItem(List<NeededPost> $posts, NeededViewModel $viewModel, kotlin.jvm.functions.Function1 $onPostClick) {
        this.$posts = $posts;
        this.$viewModel = $viewModel;
        this.$onPostClick = $onPostClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return kotlin.Unit.INSTANCE;
    }

    @Composable
    public final void invoke(LazyItemScope items, int index, Composer it, int $changed) {
        int $changed2;
        // Sets the flags for items only when the caller left them unset: 4 for changed and 2 for
        // same.
        if (($changed & 6) == 0) {
            $changed2 = (it.changed(items) ? 4 : 2) | $changed;
        } else {
            $changed2 = $changed;
        }
        if (($changed & 48) == 0) {
            $changed2 |= it.changed(index) ? 32 : 16;
        }
        // Skips only when items and index both report the same and the caller's 128 bit is set
        // with the force bit clear, giving a masked value of exactly 146.
        if (!it.shouldExecute(($changed2 & 147) != 146, $changed2 & 1)) {
            it.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(802480018, $changed2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
        }
        // index must lie within $posts, or List.get throws IndexOutOfBoundsException.
        NeededPost post = this.$posts.get(index);
        it.startReplaceGroup(1710270773);
        NeededViewModel viewModel = this.$viewModel;
        // The three remember steps below read successive slots in a fixed order. Reordering them
        // or making one conditional would pair stored callbacks with the wrong variable.
        boolean changed = it.changedInstance(viewModel) | it.changedInstance(post);
        Object remembered = it.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new NeededPostAction(viewModel, post, 0);
            it.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 onLike = (kotlin.jvm.functions.Function0) remembered;
        boolean changed2 = it.changedInstance(viewModel) | it.changedInstance(post);
        Object remembered2 = it.rememberedValue();
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            // Uses the same inputs as onLike but action code 1, so it opens comments instead of
            // toggling the like.
            remembered2 = new NeededPostAction(viewModel, post, 1);
            it.updateRememberedValue(remembered2);
        }
        kotlin.jvm.functions.Function0 onComments = (kotlin.jvm.functions.Function0) remembered2;
        kotlin.jvm.functions.Function1 onPostClick = this.$onPostClick;
        // Keys on onPostClick rather than the view model, since this callback only navigates.
        boolean changed3 = it.changed(onPostClick) | it.changedInstance(post);
        Object remembered3 = it.rememberedValue();
        if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new NavigateToNeededDetail(onPostClick, post);
            it.updateRememberedValue(remembered3);
        }
        kotlin.jvm.functions.Function0 onOpenDetail = (kotlin.jvm.functions.Function0) remembered3;
        // $onPostClick is passed twice: wrapped in onOpenDetail and also on its own.
        NeededScreenKt.NeededPostCard(post, false, null, onLike, onComments, onOpenDetail, this.$onPostClick, it, NeededPost.$stable, 6);
        it.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
