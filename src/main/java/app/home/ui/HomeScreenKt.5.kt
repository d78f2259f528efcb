package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.session.AuthOutcome
import app.auth.session.Authenticated
import app.auth.session.RequiresEmailVerification
import app.accounts.ui.AccountsUiState
import app.home.bottomBar.ZalrotorBottomNavigation
import ui.ErrorResult
import ui.LocationsUiResult
import app.home.topbar.HomeTopBar
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.database.data_classes.CategoryWithSubcategories
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.messages.presentation.MessageListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val accentColor = Color(0xFFF76A65L)

@Composable
private fun topBarSection(
    pagerState: PagerState,
    scrollBehavior: TopAppBarScrollBehavior,
    onMenuClick: () -> Unit,
    onItemSelected: (String) -> Unit,
    scope: CoroutineScope,
    selectedResult: String,
    searchText: State<String?>
) {
    // Whitespace-only text counts as no search, so the top bar does not enter search mode.
    val activeSearchQuery = if (searchText.value.isNullOrBlank()) null else searchText.value
    // The query callback scrolls to page 0 with animation inside a launched coroutine. The clear
    // callback uses requestScrollToPage, which does not suspend, so it needs no scope. Both leave
    // the pager on page 0, the only page that draws content.
    HomeTopBar(
        scrollBehavior = scrollBehavior,
        onMenuClick = onMenuClick,
        onSelectCategory = onItemSelected,
        isSearchActive = activeSearchQuery != null,
        onSearchQueryChange = remember(scope, selectedResult, onItemSelected, pagerState) {
            { query ->
                scope.launch { if (pagerState.currentPage != 0) pagerState.animateScrollToPage(0) }
                // The selection is first reset to selectedResult and then replaced by the query,
                // so onItemSelected sees two calls in that order on every keystroke. A blank query
                // falls back to "Product Compatibility".
                onItemSelected(selectedResult)
                onItemSelected(query.takeIf(String::isNotBlank) ?: "Product Compatibility")
            }
        },
        currentPage = pagerState.currentPage,
        selectedResult = selectedResult,
        onClearSearch = remember(pagerState, selectedResult, onItemSelected) {
            { if (pagerState.currentPage != 0) pagerState.requestScrollToPage(0); onItemSelected(selectedResult) }
        }
    )
}

@Composable
private fun bottomBarSection(
    messageListViewModel: MessageListViewModel,
    sharedTransitionScope: SharedTransitionScope,
    onTabSelected: (Int) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    authViewModel: AuthenticationViewModel,
    onAccountClick: () -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // badge updates only while visible.
    val unreadCount by messageListViewModel.unreadMessageCount.collectAsStateWithLifecycle()

    ZalrotorBottomNavigation(
        sharedTransitionScope = sharedTransitionScope,
        onTabSelected = onTabSelected,
        animatedVisibilityScope = animatedVisibilityScope,
        authViewModel = authViewModel,
        onAccountClick = onAccountClick,
        unreadCount = unreadCount
    )
}

@Composable
private fun snackbarSection(
    snackbarHostState: SnackbarHostState
) {
    SnackbarHost(snackbarHostState)
}

@Composable
private fun pagerSection(
    accountsState: State<AccountsUiState>,
    searchText: State<String?>,
    selectedResult: String,
    values: PaddingValues,
    pagerState: PagerState,
    sharedTransitionScope: SharedTransitionScope,
    allCategories: List<CategoryWithSubcategories>,
    viewModel: ZalrotorViewModel,
    animatedVisibilityScope: AnimatedVisibilityScope,
    searchQuery: String,
    locationsState: State<LocationsUiResult>,
    selectorState: MutableState<Boolean>,
    categoryList: State<List<com.zalrotor.app.database.data_classes.CategoryWithSubcategories>>,
    scrollBehavior: TopAppBarScrollBehavior,
    onItemSelected: (String) -> Unit,
    userRole: String,
    userStatus: UserStatus?,
    authOutcome: AuthOutcome,   // use this for email verification state
    previewPaneWidth: Dp,
    subcategories: CategoryWithSubcategories,
    isRefreshing: State<Boolean>,
    mainCategoryList: State<List<CategoryWithSubcategories>>
) {
    // The scaffold padding is applied before fillMaxSize, so the pager and banner sit inside the
    // bars' insets.
    Column(
        modifier = Modifier
            .padding(values)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the pager all height not used by the banner, keeping the banner pinned
        // at the bottom.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            when (page) {
                0 -> Box(
                    Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Branch order matters. The preview pane needs both loaded categories and a
                    // non-blank search. The error screen is reached only when categoryList is
                    // empty, so already loaded categories hide a locations error. The shimmer
                    // covers the remaining case.
                    when {
                        categoryList.value.isNotEmpty() && !searchText.value.isNullOrBlank() -> {
                            // A picked subcategory is sent as one comma-joined string, e.g.
                            // category "Phones" and subcategory "Cases" give
                            // "selectedCategory,Phones,Cases".
                            SubcategoryPreviewPane(
                                category = subcategories,
                                isRefreshing = isRefreshing.value,
                                onRetry = remember(viewModel) { { viewModel.refresh() } },
                                onClear = remember(viewModel) { viewModel::clearDrawerPreviewCategory },
                                searchQuery = searchQuery,
                                onClearSearch = remember(selectedResult, onItemSelected) { {
                                    // Clearing from the preview pane restores the previous
                                    // selectedResult rather than a fixed category.
                                    onItemSelected(selectedResult)
                                } },
                                paneProgress = previewPaneWidth,
                                onSubcategorySelected = remember(subcategories, onItemSelected) { { selected ->
                                    onItemSelected("selectedCategory,${subcategories.category.name},${selected.name}")
                                } }
                            )
                        }
                        // onRoleChanged forwards a role only when userStatus is known and the role
                        // differs from userRole. That way a repeated or premature role change
                        // triggers no selection. The remember keys rebuild each lambda when the
                        // values it captures change.
                        categoryList.value.isNotEmpty() -> CategoryGrid(
                            sharedTransitionScope = sharedTransitionScope,
                            preferences = accountsState.value.preferences,
                            categories = allCategories,
                            viewModel = viewModel,
                            animatedVisibilityScope = animatedVisibilityScope,
                            isSearchingState = isRefreshing.value,
                            onRetryLocations = remember(viewModel) { { viewModel.refresh() } },
                            onSelectCategory = onItemSelected,
                            onSetSearchingState = remember { { selectorState.value = true } },
                            onRoleChanged = remember(userRole, userStatus, onItemSelected) { { newRole ->
                                if (userStatus != null && newRole != userRole) onItemSelected(newRole)
                            } },
                            isSeller = userStatus?.isSeller() == true,
                            isTechnician = userStatus?.isTechnician() == true,
                            isMechanic = userStatus?.isMechanic() == true,
                            mainCategoryList = mainCategoryList.value,
                            setCurrentCategory = remember(onItemSelected) { {
                                // This uses the same fallback value as a blank search query.
                                onItemSelected("Product Compatibility")
                            } },
                            scrollBehavior = scrollBehavior
                        )
                        locationsState.value is ErrorResult -> ErrorStateWithRetry(
                            title = "We could not load the home marketplace. Check your internet and retry.",
                            isRetrying = isRefreshing.value,
                            onRetry = remember(viewModel) { { viewModel.refresh() } }
                        )
                        else -> HomeCategoryShimmer()
                    }
                }
            }
        }

        // A verified Authenticated user yields null. RequiresEmailVerification always supplies its
        // email. Any other outcome shows no banner.
        val unverifiedEmail: String? = when (val o = authOutcome) {
            is Authenticated           -> o.user.email.takeIf { !o.user.isEmailVerified }
            is RequiresEmailVerification -> o.email
            else                       -> null
        }

        // A blank email is treated like a missing one.
        val showEmailVerificationBanner: Boolean = !unverifiedEmail.isNullOrBlank() &&
                (searchText.value.isNullOrBlank())   // only shown when not searching

        // Keyed on the email so the dismissed flag resets when the email changes.
        val dismissed = remember(unverifiedEmail) { mutableStateOf(false) }
        // The dismissal is held with remember, not rememberSaveable. It is therefore lost when
        // this composable leaves composition, and the banner reappears.
        if (showEmailVerificationBanner && !dismissed.value) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
                border = BorderStroke(1.dp, accentColor.copy(alpha = 0.35f))
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.MarkEmailRead,
                        contentDescription = null,
                        tint = accentColor,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // weight(1f) lets the text take only the width left after the icon and close
                    // button, so a long email wraps instead of pushing the button off the card.
                    Text(
                        text = "Verify your email address ($unverifiedEmail) to enable messaging",
                        style = MaterialTheme.typography.bodySmall,
                        color = accentColor,
                        modifier = Modifier.weight(1f)
                    )
                    IconButton(
                        onClick = { dismissed.value = true },
                        modifier = Modifier.size(28.dp)
                    ) {
                        Icon(
                            Icons.Default.Close,
                            contentDescription = "Dismiss",
                            tint = accentColor,
                            modifier = Modifier.size(14.dp)
                        )
                    }
                }
            }
        }
    }
}
