/*
 * Carries the screen state, view models, list and grid states and event callbacks needed to draw
 * the community screen body, then dispatches them to one of two composables depending on which
 * constructor built it. The first constructor sets kind 0 and forwards to communityScreenContent
 * with a PaddingValues receiver. The second sets kind 1 and forwards to communityScreenBoxContent
 * with a BoxScope receiver. Both forms share the same fields, filled from different parameter
 * orders, so the constructor choice fixes both the target and the types that invoke's arguments
 * must have.
 */
package app.community.presentation;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.zalrotor.app.community.presentation.CommunityViewModel;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CommunityScreenContent implements Function3 {
    public final State scrollFlag;
    public final CommunityScreenState tabState;
    public final CommunityViewModel viewModel;
    public final MutableIntState selectedTab;
    public final CommunityThemeColors feedState;
    public final Function2 onTab;
    public final LazyListState feedListState;
    public final Function1 onPostClick;
    public final Function1 onLike;
    public final Function1 onReply;
    public final Function0 onRefresh;
    public final Function1 onScroll;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function1 onVote;
    public final Function1 onFollow;
    public final Function1 onSearch;
    public final LazyGridState gridState;
    public final LazyListState questionsState;
    public final LazyListState videosState;
    public final LazyListState announcementsState;
    public final NeededViewModel neededViewModel;
    public final Function2 onFilter;
    /**
     * Typed as State so one field can serve both forms. The kind 0 constructor accepts only a
     * MutableIntState here, which is what makes the kind 0 call's cast back to MutableIntState
     * hold.
     */
    public final State headerVisible;
    /**
     * Set only by the constructors, to 0 for the padding form or 1 for the box form, and never
     * changed afterwards, so an instance always calls the same target.
     */
    public final int kind;

    /**
     * Builds the kind 0 form, with scrollFlag and tabState first and selectedTab fourth, unlike
     * the kind 1 constructor. selectedTab and headerVisible are both MutableIntState here, so a
     * misordered call compiles yet swaps them.
     */
    public CommunityScreenContent(
        State scrollFlag,
        CommunityScreenState tabState,
        CommunityViewModel viewModel,
        MutableIntState selectedTab,
        CommunityThemeColors feedState,
        Function2 onTab,
        LazyListState feedListState,
        Function1 onPostClick,
        Function1 onLike,
        Function1 onReply,
        Function0 onRefresh,
        Function1 onScroll,
        TopAppBarScrollBehavior scrollBehavior,
        Function1 onVote,
        Function1 onFollow,
        Function1 onSearch,
        LazyGridState gridState,
        LazyListState questionsState,
        LazyListState videosState,
        LazyListState announcementsState,
        NeededViewModel neededViewModel,
        Function2 onFilter,
        MutableIntState headerVisible
    ) {
        this.kind = 0;
        this.scrollFlag = scrollFlag;
        this.tabState = tabState;
        this.viewModel = viewModel;
        this.selectedTab = selectedTab;
        this.feedState = feedState;
        this.feedListState = feedListState;
        this.onTab = onTab;
        this.onPostClick = onPostClick;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.scrollBehavior = scrollBehavior;
        this.onVote = onVote;
        this.onFollow = onFollow;
        this.onSearch = onSearch;
        this.gridState = gridState;
        this.questionsState = questionsState;
        this.videosState = videosState;
        this.announcementsState = announcementsState;
        this.neededViewModel = neededViewModel;
        this.onFilter = onFilter;
        this.headerVisible = headerVisible;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Kind 0 calls communityScreenContent and any other value calls communityScreenBoxContent.
        // In both cases p1 is the scope receiver, p2 the Composer and p3 the Integer change flags;
        // an argument of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // p1 must be PaddingValues here, and the target's return value is returned as is.
                return CommunityScreensKt.communityScreenContent(scrollFlag, tabState, viewModel, selectedTab, feedState, onTab, this.feedListState, onPostClick, onLike, onReply, onRefresh, onScroll, scrollBehavior, onVote, onFollow, onSearch, gridState, questionsState, videosState, announcementsState, neededViewModel, onFilter, (MutableIntState) headerVisible, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            default:
                // In this form p1 must be a BoxScope, selectedTab and headerVisible move to the
                // end of the argument list, and headerVisible stays a plain State.
                return CommunityScreensKt.communityScreenBoxContent(tabState, feedState, onTab, viewModel, scrollFlag, this.feedListState, onPostClick, onLike, onReply, onRefresh, onScroll, scrollBehavior, onVote, onFollow, onSearch, gridState, questionsState, videosState, announcementsState, neededViewModel, onFilter, selectedTab, headerVisible, (BoxScope) p1, (Composer) p2, (Integer) p3);
        }
    }

    /**
     * Builds the kind 1 form, taking tabState, feedState and onTab first and selectedTab near the
     * end; headerVisible here may be any State, not only a MutableIntState.
     */
    public CommunityScreenContent(
        CommunityScreenState tabState,
        CommunityThemeColors feedState,
        Function2 onTab,
        CommunityViewModel viewModel,
        State scrollFlag,
        LazyListState feedListState,
        Function1 onPostClick,
        Function1 onLike,
        Function1 onReply,
        Function0 onRefresh,
        Function1 onScroll,
        TopAppBarScrollBehavior scrollBehavior,
        Function1 onVote,
        Function1 onFollow,
        Function1 onSearch,
        LazyGridState gridState,
        LazyListState questionsState,
        LazyListState videosState,
        LazyListState announcementsState,
        NeededViewModel neededViewModel,
        Function2 onFilter,
        MutableIntState selectedTab,
        State headerVisible
    ) {
        this.kind = 1;
        this.tabState = tabState;
        this.feedState = feedState;
        this.onTab = onTab;
        this.viewModel = viewModel;
        this.scrollFlag = scrollFlag;
        this.feedListState = feedListState;
        this.onPostClick = onPostClick;
        this.onLike = onLike;
        this.onReply = onReply;
        this.onRefresh = onRefresh;
        this.onScroll = onScroll;
        this.scrollBehavior = scrollBehavior;
        this.onVote = onVote;
        this.onFollow = onFollow;
        this.onSearch = onSearch;
        this.gridState = gridState;
        this.questionsState = questionsState;
        this.videosState = videosState;
        this.announcementsState = announcementsState;
        this.neededViewModel = neededViewModel;
        this.onFilter = onFilter;
        this.selectedTab = selectedTab;
        this.headerVisible = headerVisible;
    }
}
