/*
 * Declares three LazyListScope extensions that fill a lazy list for the community feed, the
 * account screen and the needed-post form, each emitting one item per section in a fixed
 * top-to-bottom order. The functions keep no state of their own: the caller passes data, callbacks
 * and MutableState or State holders, which are handed on to the item composables so they can read
 * and toggle dialog and menu flags. Optional items, such as the verify-email banner and the error
 * banner, depend on state values read while the builder runs.
 */
package app.community.presentation

import com.zalrotor.app.community.presentation.CommunityScreenState
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.account.AccountMenuItem
import app.account.WorkspaceCardState
import app.authstate.AuthUiState
import app.auth.session.Authenticated
import app.authstate.EmailVerificationPending
import app.media.ImagePickerLauncher
import app.neededpost.AddNeededPostUiState
import app.neededpost.theme.NeededPostColors
import com.zalrotor.app.authentication.WorkspaceStatus
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.community.domain.model.CommunityPost
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel

/**
 * Builds the scrollable content for the community feed LazyColumn.
 */
fun LazyListScope.communityFeedItems(
    posts: List<CommunityPost>,
    isRefreshing: Boolean,
    feedStyle: CommunityFeedStyle,
    uiState: CommunityScreenState,
    onPostClick: (CommunityPost) -> Unit,
    onLikeClick: (CommunityPost) -> Unit,
    onCommentClick: (CommunityPost) -> Unit,
    onShareClick: (CommunityPost) -> Unit,
    onAuthorClick: (CommunityPost) -> Unit,
    onProductClick: (CommunityPost) -> Unit,
    onMenuClick: (CommunityPost) -> Unit,
    onMediaClick: (CommunityPost) -> Unit
) {
    // The header always comes first, ahead of every post.
    item {
        CommunityFeedHeader(isRefreshing, feedStyle)
    }

    // Each post is keyed by its id, so item state stays with the right post when the list changes.
    // Ids must be unique within posts, because LazyColumn rejects duplicate keys.
    items(posts, key = { it.id }) { post ->
        CommunityFeedPostItem(
            post,
            uiState,
            onPostClick,
            onLikeClick,
            onCommentClick,
            onShareClick,
            onAuthorClick,
            onProductClick,
            onMenuClick,
            feedStyle,
            onMediaClick
        )
    }

    // The footer is emitted even when posts is empty, so an empty feed shows the header directly
    // followed by the footer.
    item {
        CommunityFeedFooter(uiState, posts, feedStyle)
    }
}

/**
 * Builds the scrollable content of the account screen.
 */
fun LazyListScope.accountItems(
    showWorkspaceDialog: MutableState<Boolean>,
    showSignOutDialog: MutableState<Boolean>,
    headerState: State<Boolean>,
    authUiState: State<AuthUiState>,
    workspaceStatus: WorkspaceStatus,
    user: ZalrotorUser?,
    menuItems: List<AccountMenuItem>,
    workspaceCardState: WorkspaceCardState,
    onEditProfile: () -> Unit,
    onNavigate: (String) -> Unit,
    onSignOut: (Boolean, Boolean) -> Unit,
    isSigningOut: Boolean
) {
    // AccountHeader gets the full menuItems list, including nested entries, while the rows below
    // show only top-level ones.
    item {
        AccountHeader(
            user,
            workspaceStatus,
            menuItems,
            onEditProfile,
            onNavigate,
            headerState,
            showWorkspaceDialog
        )
    }

    // Email that still needs verification, if any
    val pendingEmail = when (val authState = authUiState.value.authState) {
        is Authenticated -> authState.user.takeIf { !it.isEmailVerified }?.email
        is EmailVerificationPending -> authState.email
        else -> null
    }
    // A null or blank address skips the banner, so it appears only when there is an address to
    // verify.
    if (!pendingEmail.isNullOrBlank()) {
        item {
            VerifyEmailBanner(pendingEmail, onNavigate)
        }
    }

    // Only top-level entries are listed here
    val topLevelItems = menuItems.filter { it.level == 0 }
    // Keys come from id, so ids must be unique among the level-0 entries.
    items(topLevelItems, key = { it.id }) { menuItem ->
        AccountMenuRow(menuItem, onNavigate)
    }

    // Workspace, settings, support and legal sections follow the menu rows in this fixed order,
    // and sign-out is always last.
    item {
        WorkspaceSection(onNavigate, workspaceStatus, false, workspaceCardState)
    }
    item {
        AccountSettingsSection(onNavigate)
    }
    item {
        AccountSupportSection(onNavigate)
    }
    item {
        AccountLegalSection(onNavigate)
    }
    item {
        // The confirmation dialog is driven through showSignOutDialog, which this builder only
        // passes along.
        SignOutSection(isSigningOut, onSignOut, showSignOutDialog)
    }
}

/**
 * Builds the scrollable form for adding a needed post.
 */
fun LazyListScope.addNeededPostItems(
    context: Context,
    typeMenuExpanded: MutableState<Boolean>,
    imageDialogVisible: MutableState<Boolean>,
    locationDialogVisible: MutableState<Boolean>,
    locationMenuExpanded: MutableState<Boolean>,
    uiState: State<AddNeededPostUiState>,
    categoriesLoaded: State<Boolean>,
    focusRequester: FocusRequester,
    viewModel: AddNeededPostViewModel,
    imagePickerLauncher: ImagePickerLauncher,
    colors: NeededPostColors,
    isSubmitting: Boolean
) {
    // Form sections run in a fixed order: type, title, divider, description, budget, image and
    // location, then an optional error banner, the submit button and a bottom spacer.
    item {
        NeededPostTypeSelector(colors, typeMenuExpanded, uiState, categoriesLoaded)
    }
    item {
        // Only the title field gets the focusRequester, so any focus request made through it lands
        // here.
        NeededPostTitleField(viewModel, colors, focusRequester, uiState)
    }
    item {
        NeededPostSectionDivider(colors)
    }
    item {
        NeededPostDescriptionField(viewModel, colors, uiState)
    }
    item {
        NeededPostBudgetField(colors, viewModel, uiState)
    }
    item {
        NeededPostImagePicker(uiState, colors, imagePickerLauncher, context, viewModel, imageDialogVisible)
    }
    item {
        NeededPostLocationSection(colors, viewModel, uiState, locationDialogVisible, locationMenuExpanded)
    }

    val errorMessage = uiState.value.errorMessage
    // The banner is added only for a non-blank errorMessage read once at build time, though the
    // banner itself receives the whole uiState.
    if (!errorMessage.isNullOrBlank()) {
        item {
            NeededPostErrorBanner(colors, uiState)
        }
    }

    item {
        // The submit button comes after any error banner and takes isSubmitting from the caller.
        NeededPostSubmitButton(viewModel, colors, isSubmitting)
    }
    item {
        NeededPostBottomSpacer()
    }
}
