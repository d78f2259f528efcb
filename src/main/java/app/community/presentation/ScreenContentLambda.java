/*
 * Serves as the content lambda of five screens, with the kind choosing which screen function is
 * called. Seven captured values sit in untyped fields whose meaning depends on the kind. Each
 * branch casts the fields back to the types its screen needs and passes them with the three invoke
 * arguments: a scope or padding, the composer and the changed flags. Kinds 0 and 1 have
 * constructors that fix the kind and field layout, while a general constructor takes the kind and
 * values by position. A kind that does not match the stored types fails with ClassCastException
 * only at invoke, not at construction.
 */
package app.community.presentation;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.zalrotor.app.authentication.WorkspaceStatus;
import com.zalrotor.app.authentication.model.ZalrotorUser;
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel;
import com.zalrotor.app.community.domain.model.CommunityComment;
import com.zalrotor.app.pribeRex.presentation.NeededViewModel;
import com.zalrotor.app.userProfile.EditProfileViewModel;

import java.util.List;

import app.account.theme.AccountModuleColors;
import app.account.theme.NeededColors;
import app.accounts.ui.AccountKt;
import app.category.ui.CategoryScreenKt;
import app.priberex.ui.NeededScreenKt;
import app.userprofile.EditProfileScreenKt;
import identityState.ActivityResultLauncherHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function3 {
    public final int $kind;
    /**
     * Each Object field changes role with the kind. For example, $owner holds the colors for kind
     * 0, a SharedTransitionScope for kind 1, a view model for kind 2 and the default branch, and a
     * user for kind 3.
     */
    public final Object $owner;
    public final Object $behavior;
    public final Function1 $onEvent;
    public final Object $scopeValue;
    public final Object $provider;
    public final Object $item;
    public final Object $state;

    /**
     * Fixes kind 1 and stores the category screen values in the slots that branch reads back.
     */
    public ScreenContentLambda(SharedTransitionScope sharedTransitionScope, BottomAppBarScrollBehavior scrollBehavior, Function1 onEvent, AnimatedVisibilityScope animatedVisibilityScope, AuthenticationViewModel authenticationViewModel, Function0 onAction, State state) {
        this.$kind = 1;
        this.$owner = sharedTransitionScope;
        this.$behavior = scrollBehavior;
        this.$onEvent = onEvent;
        this.$scopeValue = animatedVisibilityScope;
        this.$provider = authenticationViewModel;
        this.$item = onAction;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch ($kind) {
            // Kind 0 reads $behavior, $scopeValue and $provider as three comment callbacks, in
            // that order, so its constructor must fill the same slots.
            case 0: {
                CommunityThemeColors colors = (CommunityThemeColors) this.$owner;
                CommunityComment comment = (CommunityComment) this.$item;
                CommentThreadState threadState = (CommentThreadState) this.$state;
                Function1 onAction = (Function1) this.$behavior;
                Function1 onSecondaryAction = (Function1) this.$scopeValue;
                Function1 onTertiaryAction = (Function1) this.$provider;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return CommunityScreenKt.commentDetailContent(colors, $onEvent, comment, threadState, onAction, onSecondaryAction, onTertiaryAction, scope, composer, changed);
            }
            // Kind 1 passes two AnimatedVisibilityScope values: the captured one and the one given
            // to invoke.
            case 1: {
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.$owner;
                BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior) this.$behavior;
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.$scopeValue;
                AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) this.$provider;
                Function0 onAction = (Function0) this.$item;
                State state = (State) this.$state;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // $onEvent is the one field typed as a function. Its position in the argument list
                // differs by screen: second for comments, third for categories and fifth for the
                // rest.
                return CategoryScreenKt.categoryContent(sharedTransitionScope, scrollBehavior, $onEvent, animatedVisibilityScope, authenticationViewModel, onAction, state, scope, composer, changed);
            }
            case 2: {
                EditProfileViewModel viewModel = (EditProfileViewModel) this.$owner;
                State userData = (State) this.$behavior;
                ActivityResultLauncherHolder launcher = (ActivityResultLauncherHolder) this.$scopeValue;
                AccountModuleColors colors = (AccountModuleColors) this.$provider;
                MutableState errorMessage = (MutableState) this.$item;
                MutableState resultAction = (MutableState) this.$state;
                // For kind 2, the first invoke argument is padding rather than a scope.
                PaddingValues values = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return EditProfileScreenKt.editProfileContent(viewModel, userData, launcher, colors, $onEvent, errorMessage, resultAction, values, composer, changed);
            }
            case 3: {
                ZalrotorUser user = (ZalrotorUser) this.$owner;
                WorkspaceStatus workspaceStatus = (WorkspaceStatus) this.$behavior;
                List items = (List) this.$scopeValue;
                Function0 onAction = (Function0) this.$provider;
                State state = (State) this.$item;
                MutableState mutableState = (MutableState) this.$state;
                // Kind 3 expects a LazyItemScope as its first invoke argument.
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return AccountKt.accountHeaderContent(user, workspaceStatus, items, onAction, $onEvent, state, mutableState, scope, composer, changed);
            }
            // Every kind other than 0 to 3 lands here and is read as the needed-posts screen. An
            // unknown kind therefore fails with ClassCastException unless its fields match these
            // types.
            default: {
                NeededViewModel viewModel = (NeededViewModel) this.$owner;
                LazyListState listState = (LazyListState) this.$behavior;
                PaddingValues padding = (PaddingValues) this.$scopeValue;
                State neededPosts = (State) this.$provider;
                NeededColors colors = (NeededColors) this.$item;
                State showFilterSheet = (State) this.$state;
                // Two padding values reach neededScreenContent: the captured $scopeValue and the
                // one given to invoke.
                PaddingValues values = (PaddingValues) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                return NeededScreenKt.neededScreenContent(viewModel, listState, padding, neededPosts, $onEvent, colors, showFilterSheet, values, composer, changed);
            }
        }
    }

    /**
     * Fixes kind 0, with a parameter order that differs from the slot order. The comment goes to
     * $item, threadState goes to $state, and the three callbacks go to $behavior, $scopeValue and
     * $provider.
     */
    public ScreenContentLambda(CommunityThemeColors colors, Function1 onEvent, CommunityComment comment, CommentThreadState threadState, Function1 onAction, Function1 onSecondaryAction, Function1 onTertiaryAction) {
        this.$kind = 0;
        this.$owner = colors;
        this.$onEvent = onEvent;
        this.$item = comment;
        this.$state = threadState;
        this.$behavior = onAction;
        this.$scopeValue = onSecondaryAction;
        this.$provider = onTertiaryAction;
    }

    /**
     * Takes any kind and stores values unchecked, so the caller must put in each slot the type the
     * chosen branch casts it to.
     */
    public ScreenContentLambda(Object owner, Object behavior, Object scopeValue, Object provider, Function1 onEvent, Object item, State state, int kind) {
        this.$kind = kind;
        this.$owner = owner;
        this.$behavior = behavior;
        this.$scopeValue = scopeValue;
        this.$provider = provider;
        this.$onEvent = onEvent;
        this.$item = item;
        this.$state = state;
    }
}
