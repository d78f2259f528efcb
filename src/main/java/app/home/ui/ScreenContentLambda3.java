/*
 * Stores six arguments for one of five calls and replays them as a Function2 that takes a Composer
 * and a boxed Integer. Each constructor fixes kind to a value from 0 to 4 and spreads its
 * arguments over six shared slots. invoke switches on kind, casts every slot back to the type its
 * call expects and appends the Composer and unboxed Integer. The slot names, such as innerPadding
 * and searchQuery$delegate, describe none of the values they hold, so the assignments in a
 * constructor and the casts in its branch must be kept in step.
 */
package app.home.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.accounts.ui.ApplicationSettingsScreenKt;
import app.account.theme.NeededColors;
import app.community.presentation.CommunityModel;
import app.game2048.ui.Game2048ScreenKt;
import app.game2048.ui.GameState;
import app.priberex.ui.NeededScreenKt;
import app.search.ui.SearchScreenKt;

import com.zalrotor.app.advancedFeatures.games_and_tools.game_2048.Game2048ViewModel;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.home.home.ZalrotorViewModel;
import com.zalrotor.app.messages.presentation.MessageListViewModel;
import com.zalrotor.app.search.SearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda3 implements Function2 {
    public final Object authViewModel$delegate;
    public final Object innerPadding;
    public final Object isInSearchMode$delegate;
    /**
     * Set by the constructors to a value from 0 to 4; 4 has no case of its own and reaches the
     * default branch.
     */
    public final int kind;
    public final Object onNavigateToLocationPicker;
    public final Object searchQuery$delegate;
    public final Object viewModel;

    /**
     * Kind 0: the SharedTransitionScope is kept in innerPadding, the Function1 in
     * authViewModel$delegate, the AnimatedVisibilityScope in isInSearchMode$delegate and the
     * AuthenticationViewModel in searchQuery$delegate.
     */
    public ScreenContentLambda3(MessageListViewModel messageListViewModel, SharedTransitionScope sharedTransitionScope, Function1 callback, AnimatedVisibilityScope animatedVisibilityScope, AuthenticationViewModel authenticationViewModel, Function0 action) {
        this.kind = 0;
        this.viewModel = messageListViewModel;
        this.innerPadding = sharedTransitionScope;
        this.authViewModel$delegate = callback;
        this.isInSearchMode$delegate = animatedVisibilityScope;
        this.searchQuery$delegate = authenticationViewModel;
        this.onNavigateToLocationPicker = action;
    }

    /**
     * Kind 3: the MutableState sits in isInSearchMode$delegate, the CommunityModel in
     * searchQuery$delegate and the Function1 in authViewModel$delegate; invoke passes them in
     * parameter order.
     */
    public ScreenContentLambda3(NeededColors neededColors, TopAppBarScrollBehavior topAppBarScrollBehavior, MutableState mutableState, CommunityModel communityModel, Function0 action, Function1 callback) {
        this.kind = 3;
        this.viewModel = neededColors;
        this.innerPadding = topAppBarScrollBehavior;
        this.isInSearchMode$delegate = mutableState;
        this.searchQuery$delegate = communityModel;
        this.onNavigateToLocationPicker = action;
        this.authViewModel$delegate = callback;
    }

    /**
     * Kind 4: the three States fill authViewModel$delegate, isInSearchMode$delegate and
     * searchQuery$delegate in order, and the Game2048ViewModel sits in innerPadding.
     */
    public ScreenContentLambda3(GameState gameState, Game2048ViewModel game2048ViewModel, Function0 action, State firstState, State secondState, State thirdState) {
        this.kind = 4;
        this.viewModel = gameState;
        this.innerPadding = game2048ViewModel;
        this.onNavigateToLocationPicker = action;
        this.authViewModel$delegate = firstState;
        this.isInSearchMode$delegate = secondState;
        this.searchQuery$delegate = thirdState;
    }

    /**
     * This constructor sets kind 2 for the delete-account button. viewModel holds the
     * CoroutineScope, innerPadding holds the ZalrotorViewModel, and onNavigateToLocationPicker holds
     * the third MutableState.
     */
    public ScreenContentLambda3(MutableState firstState, MutableState secondState, MutableState thirdState, AuthenticationViewModel authenticationViewModel, ZalrotorViewModel zalrotorViewModel, CoroutineScope coroutineScope) {
        // invoke reorders these for deleteAccountButton: the scope, ZalrotorViewModel and
        // AuthenticationViewModel come first, then the three states in the order given here.
        this.kind = 2;
        this.authViewModel$delegate = firstState;
        this.isInSearchMode$delegate = secondState;
        this.onNavigateToLocationPicker = thirdState;
        this.searchQuery$delegate = authenticationViewModel;
        this.innerPadding = zalrotorViewModel;
        this.viewModel = coroutineScope;
    }

    /**
     * Kind 1: the action is kept in onNavigateToLocationPicker, the keyboard controller in
     * innerPadding, and the two Function1 callbacks in authViewModel$delegate and
     * searchQuery$delegate, in that order.
     */
    public ScreenContentLambda3(Function0 action, SearchViewModel searchViewModel, SoftwareKeyboardController softwareKeyboardController, State state, Function1 firstCallback, Function1 secondCallback) {
        this.kind = 1;
        this.onNavigateToLocationPicker = action;
        this.viewModel = searchViewModel;
        this.innerPadding = softwareKeyboardController;
        this.isInSearchMode$delegate = state;
        this.authViewModel$delegate = firstCallback;
        this.searchQuery$delegate = secondCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be the Composer and p2 a boxed Integer; a null p2 throws NullPointerException on
        // unboxing, and a slot of the wrong type for the kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return HomeScreenKt.zalrotorHomeMessages((MessageListViewModel) this.viewModel, (SharedTransitionScope) this.innerPadding, (Function1) this.authViewModel$delegate, (AnimatedVisibilityScope) this.isInSearchMode$delegate, (AuthenticationViewModel) this.searchQuery$delegate, (Function0) this.onNavigateToLocationPicker, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SearchScreenKt.searchBarContent((Function0) this.onNavigateToLocationPicker, (SearchViewModel) this.viewModel, (SoftwareKeyboardController) this.innerPadding, (State) this.isInSearchMode$delegate, (Function1) this.authViewModel$delegate, (Function1) this.searchQuery$delegate, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ApplicationSettingsScreenKt.deleteAccountButton((CoroutineScope) this.viewModel, (ZalrotorViewModel) this.innerPadding, (AuthenticationViewModel) this.searchQuery$delegate, (MutableState) this.authViewModel$delegate, (MutableState) this.isInSearchMode$delegate, (MutableState) this.onNavigateToLocationPicker, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return NeededScreenKt.topAppBarContent((NeededColors) this.viewModel, (TopAppBarScrollBehavior) this.innerPadding, (MutableState) this.isInSearchMode$delegate, (CommunityModel) this.searchQuery$delegate, (Function0) this.onNavigateToLocationPicker, (Function1) this.authViewModel$delegate, (Composer) p1, ((Integer) p2).intValue());
            // Handles kind 4, the game scaffold, and any value outside 0 to 3.
            default:
                return Game2048ScreenKt.scaffoldContent((GameState) this.viewModel, (Game2048ViewModel) this.innerPadding, (Function0) this.onNavigateToLocationPicker, (State) this.authViewModel$delegate, (State) this.isInSearchMode$delegate, (State) this.searchQuery$delegate, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
