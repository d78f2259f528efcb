/*
 * Holds every argument of CommunityScreenKt.postList, so the list can be drawn again later from a
 * composer alone. The captured values are the modifier, list state, items, screen state, theme
 * colors, nine callbacks, a mode, a loading flag and three flag words. invoke ignores its changed
 * argument, rebuilds two of the flag words itself before delegating, and returns
 * kotlin.Unit.INSTANCE.
 */
package app.community.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class CommunityListScreenLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final LazyListState listState;
    /**
     * This is a raw List with no element type, so nothing here checks what the items are; they
     * reach postList as given.
     */
    public final List items;
    public final CommunityScreenState uiState;
    public final kotlin.jvm.functions.Function1 onPostClick;
    public final kotlin.jvm.functions.Function1 onCommentClick;
    public final kotlin.jvm.functions.Function1 onShareClick;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function1 onLikeClick;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final kotlin.jvm.functions.Function1 onBackClick;
    public final kotlin.jvm.functions.Function1 onSearchClick;
    public final kotlin.jvm.functions.Function1 onMenuClick;
    /**
     * mode is a plain int passed between onMenuClick and onError. Nothing in this class limits its
     * range.
     */
    public final int mode;
    public final kotlin.jvm.functions.Function1 onError;
    public final CommunityThemeColors screenState;
    public final boolean isLoading;
    /**
     * invoke treats the three flag words differently. The first gets bit 0 set and then goes
     * through updateChangedFlags, the second only goes through updateChangedFlags, and the third
     * is forwarded untouched.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    public CommunityListScreenLambda(Modifier modifier, LazyListState listState, List items, CommunityScreenState uiState,
            kotlin.jvm.functions.Function1 onPostClick, kotlin.jvm.functions.Function1 onCommentClick, kotlin.jvm.functions.Function1 onShareClick, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function1 onLikeClick,
            TopAppBarScrollBehavior scrollBehavior, kotlin.jvm.functions.Function1 onBackClick, kotlin.jvm.functions.Function1 onSearchClick, kotlin.jvm.functions.Function1 onMenuClick,
            int mode, kotlin.jvm.functions.Function1 onError, CommunityThemeColors screenState, boolean isLoading, int changedFlags,
            int changedFlags1, int changedFlags2) {
        this.modifier = modifier;
        this.listState = listState;
        this.items = items;
        this.uiState = uiState;
        this.onPostClick = onPostClick;
        this.onCommentClick = onCommentClick;
        this.onShareClick = onShareClick;
        this.onRefresh = onRefresh;
        this.onLikeClick = onLikeClick;
        this.scrollBehavior = scrollBehavior;
        this.onBackClick = onBackClick;
        this.onSearchClick = onSearchClick;
        this.onMenuClick = onMenuClick;
        this.mode = mode;
        this.onError = onError;
        this.screenState = screenState;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The flag words come from the fields, never from changed. Example: changedFlags 6 becomes
        // 6 | 1 = 7 before updateChangedFlags, and a value that is already odd, such as 7, stays
        // 7.
        Composer composer = (Composer) composerArg;
        // Argument order must match postList's parameter list. Many callbacks share the type
        // kotlin.jvm.functions.Function1, so a swap still compiles but wires the wrong handler.
        CommunityScreenKt.postList(modifier, listState, items, uiState, onPostClick, onCommentClick, onShareClick,
                onRefresh, onLikeClick, scrollBehavior, onBackClick, onSearchClick, onMenuClick, mode, onError,
                screenState, isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlags1), changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
