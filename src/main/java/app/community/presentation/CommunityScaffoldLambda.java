/*
 * Re-invokes CommunityScreen with every argument captured at construction: the screen state, the
 * snackbar host, seventeen event callbacks, the two view models, the top app bar scroll behaviour,
 * a content slot and three change masks. Its invoke ignores the change value it receives,
 * normalises all three masks and forwards the rest in the same order. Any change to a captured
 * value therefore needs a new instance.
 */
package app.community.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommunityScaffoldLambda implements Function2 {
    public final CommunityScreenState tabState;
    public final SnackbarHostState snackbarHostState;
    public final Function1 onPostClick;
    public final Function1 onLike;
    public final Function2 onFilter;
    public final Function0 onRefresh;
    public final Function1 onScroll;
    public final Function0 onOpenSearch;
    public final Function1 onVote;
    public final Function1 onFollow;
    public final Function1 onReport;
    public final Function1 onShare;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onSave;
    public final Function0 onCreate;
    public final Function1 onMore;
    public final Function1 onTab;
    public final Function0 onBack;
    public final CommunityViewModel viewModel;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final NeededViewModel neededViewModel;
    /**
     * Composable slot passed last among the captured values, after the view models and the scroll
     * behaviour.
     */
    public final Function2 content;
    /**
     * These change masks are stored unmodified from the caller and are only adjusted at invoke
     * time.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public CommunityScaffoldLambda(
        CommunityScreenState tabState,
        SnackbarHostState snackbarHostState,
        Function1 onPostClick,
        Function1 onLike,
        Function2 onFilter,
        Function0 onRefresh,
        Function1 onScroll,
        Function0 onOpenSearch,
        Function1 onVote,
        Function1 onFollow,
        Function1 onReport,
        Function1 onShare,
        Function1 onDelete,
        Function1 onEdit,
        Function1 onSave,
        Function0 onCreate,
        Function1 onMore,
        Function1 onTab,
        Function0 onBack,
        CommunityViewModel viewModel,
        TopAppBarScrollBehavior scrollBehavior,
        NeededViewModel neededViewModel,
        Function2 content,
        int changed,
        int changed1,
        int changed2
    ) {
        this.tabState = tabState;
        this.snackbarHostState = snackbarHostState;
        this.onPostClick = onPostClick;
        this.onLike = onLike;
        this.onFilter = onFilter;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.onOpenSearch = onOpenSearch;
        this.onVote = onVote;
        this.onFollow = onFollow;
        this.onReport = onReport;
        this.onShare = onShare;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onCreate = onCreate;
        this.onMore = onMore;
        this.onTab = onTab;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.scrollBehavior = scrollBehavior;
        this.neededViewModel = neededViewModel;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        // All three masks go through updateChangedFlags, but only the first has 1 ORed in before
        // that; the three results follow the composer in the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // The argument order must match CommunityScreen's parameter list exactly. Swapping two
        // callbacks of the same function type would still compile but would wire events to the
        // wrong handlers.
        CommunityScreensKt.CommunityScreen(tabState, snackbarHostState, onPostClick, onLike, onFilter, onRefresh, this.onScroll, onOpenSearch, onVote, onFollow, onReport, onShare, onDelete, onEdit, onSave, onCreate, onMore, onTab, onBack, viewModel, scrollBehavior, neededViewModel, content, composer2, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
