package app.category.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.adaptive.layout.AnimatedPaneScope;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope;
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.databaseRepositories.CategoryViewModel;
import com.zalrotor.app.navigation.ZalrotorRoute;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;

import java.util.List;

import app.account.theme.NeededColors;

/**
 * Pane content for a three-pane scaffold that passes one fixed set of 26 captured values to one of
 * two composables. Index 0 treats the pane argument as a ThreePaneScaffoldPaneScope and calls
 * categoryScreenPager. Any other index treats it as an AnimatedPaneScope and calls
 * categoryScreenAnimatedContent. Both calls take the captured values in the same order, then the
 * pane scope, the composer and the change flags. The constructor, the fields and both calls
 * therefore have to change together.
 */
public final class PaneScopeContent implements kotlin.jvm.functions.Function3 {
    public final PagerState pagerState;
    public final CategoryViewModel categoryViewModel;
    public final TopAppBarScrollBehavior topAppBarScrollBehavior;
    public final kotlin.jvm.functions.Function1 onItemSelected;
    /**
     * onAction and onSecondaryAction are both Function0, so only their position in the constructor
     * keeps them apart.
     */
    public final kotlin.jvm.functions.Function0 onAction;
    public final int count;
    public final List items;
    /**
     * itemsState, neededState, authState and navigatorState share the type State, so swapping two
     * of them in the constructor still compiles but sends the wrong state on.
     */
    public final State itemsState;
    public final ZalrotorRoute.CategoryScreen route;
    /**
     * The caller's coroutine scope is captured and passed on; this class launches nothing itself.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final NeededViewModel neededViewModel;
    public final State neededState;
    public final MutableState toggleState;
    /**
     * A plain boolean captured at construction, so changing it needs a new instance rather than a
     * state write.
     */
    public final boolean enabled;
    public final SharedTransitionScope sharedTransitionScope;
    public final BottomAppBarScrollBehavior bottomAppBarScrollBehavior;
    public final AnimatedVisibilityScope animatedVisibilityScope;
    public final AuthenticationViewModel authenticationViewModel;
    public final kotlin.jvm.functions.Function0 onSecondaryAction;
    public final State authState;
    public final kotlin.jvm.functions.Function2 content;
    public final ThreePaneScaffoldNavigator navigator;
    public final State navigatorState;
    public final NeededColors neededColors;
    /**
     * firstFlag and secondFlag are both MutableState and are told apart only by their position in
     * the argument lists.
     */
    public final MutableState firstFlag;
    public final MutableState secondFlag;
    /**
     * Chooses the branch and the expected pane scope type; it is not passed to either composable.
     */
    public final int index;

    @Override
    public final Object invoke(Object pane, Object composer, Object intVal) {
        // A pane argument of the other scope type makes the cast throw ClassCastException before
        // any content is drawn.
        if (this.index == 0) {
            ThreePaneScaffoldPaneScope threePaneScaffoldPaneScope = (ThreePaneScaffoldPaneScope) pane;
            Composer composer2 = (Composer) composer;
            int i = (Integer) intVal;
            return CategoryScreenKt.categoryScreenPager(this.pagerState, this.categoryViewModel, this.topAppBarScrollBehavior, this.onItemSelected, this.onAction, this.count, this.items, this.itemsState, this.route, this.coroutineScope, this.neededViewModel, this.neededState, this.toggleState, this.enabled, this.sharedTransitionScope, this.bottomAppBarScrollBehavior, this.animatedVisibilityScope, this.authenticationViewModel, this.onSecondaryAction, this.authState, this.content, this.navigator, this.navigatorState, this.neededColors, this.firstFlag, this.secondFlag, threePaneScaffoldPaneScope, composer2, i);
        }
        // Every index other than 0, negative ones included, takes this branch.
        AnimatedPaneScope animatedPaneScope = (AnimatedPaneScope) pane;
        Composer composer2 = (Composer) composer;
        int i = (Integer) intVal;
        return CategoryScreenKt.categoryScreenAnimatedContent(this.pagerState, this.categoryViewModel, this.topAppBarScrollBehavior, this.onItemSelected, this.onAction, this.count, this.items, this.itemsState, this.route, this.coroutineScope, this.neededViewModel, this.neededState, this.toggleState, this.enabled, this.sharedTransitionScope, this.bottomAppBarScrollBehavior, this.animatedVisibilityScope, this.authenticationViewModel, this.onSecondaryAction, this.authState, this.content, this.navigator, this.navigatorState, this.neededColors, this.firstFlag, this.secondFlag, animatedPaneScope, composer2, i);
    }

    /**
     * Parameters follow the field order, with index last. The constructor only stores them, so
     * null or stale values show up in the called composables, not here.
     */
    public PaneScopeContent(PagerState pagerState, CategoryViewModel categoryViewModel, TopAppBarScrollBehavior topAppBarScrollBehavior, kotlin.jvm.functions.Function1 onItemSelected, kotlin.jvm.functions.Function0 onAction, int count, List items, State itemsState, ZalrotorRoute.CategoryScreen route, kotlinx.coroutines.CoroutineScope coroutineScope, NeededViewModel neededViewModel, State neededState, MutableState toggleState, boolean enabled, SharedTransitionScope sharedTransitionScope, BottomAppBarScrollBehavior bottomAppBarScrollBehavior, AnimatedVisibilityScope animatedVisibilityScope, AuthenticationViewModel authenticationViewModel, kotlin.jvm.functions.Function0 onSecondaryAction, State authState, kotlin.jvm.functions.Function2 content, ThreePaneScaffoldNavigator navigator, State navigatorState, NeededColors neededColors, MutableState firstFlag, MutableState secondFlag, int index) {
        this.index = index;
        this.pagerState = pagerState;
        this.categoryViewModel = categoryViewModel;
        this.topAppBarScrollBehavior = topAppBarScrollBehavior;
        this.onItemSelected = onItemSelected;
        this.onAction = onAction;
        this.count = count;
        this.items = items;
        this.itemsState = itemsState;
        this.route = route;
        this.coroutineScope = coroutineScope;
        this.neededViewModel = neededViewModel;
        this.neededState = neededState;
        this.toggleState = toggleState;
        this.enabled = enabled;
        this.sharedTransitionScope = sharedTransitionScope;
        this.bottomAppBarScrollBehavior = bottomAppBarScrollBehavior;
        this.animatedVisibilityScope = animatedVisibilityScope;
        this.authenticationViewModel = authenticationViewModel;
        this.onSecondaryAction = onSecondaryAction;
        this.authState = authState;
        this.content = content;
        this.navigator = navigator;
        this.navigatorState = navigatorState;
        this.neededColors = neededColors;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
