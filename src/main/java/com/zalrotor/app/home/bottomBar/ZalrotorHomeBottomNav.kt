/*
 * Draws the home screen's bottom app bar with five equal-width slots: Messages, Community, a
 * central Sell button, AI and Account. Each slot reports its destination to the caller through
 * onNavigate. The highlighted slot is held in remembered local state that only taps inside this
 * bar change, so it does not follow the current route. Sign-in state is read from the
 * authentication and accounts view models' flows. A signed-out tap on Sell opens AuthBottomSheet
 * with selling text instead of navigating. Every slot carries a sharedBounds key from the
 * constants below, so it can take part in a shared-bounds transition driven by the given
 * AnimatedVisibilityScope.
 */
package com.zalrotor.app.home.bottomBar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Message
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PeopleAlt
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FlexibleBottomAppBar
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zalrotor.app.R
import com.zalrotor.app.accounts.AccountsViewModel
import com.zalrotor.app.authentication.authViewmodel.AuthStatus
import com.zalrotor.app.authentication.authViewmodel.AuthenticationViewModel
import com.zalrotor.app.authentication.presentation.AuthBottomSheet
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.ui.theme.lightBackground

/**
 * String keys passed to rememberSharedContentState in this file. Any element in the same
 * SharedTransitionScope that uses an equal key is paired with the matching slot for the bounds
 * animation, so changing a value here breaks that pairing.
 */
const val MESSAGES = "messages"
const val COMMUNITY = "community"
const val SHOP2SHOP = "shop to shop"
const val AI = "Ai"
const val WORKSHOP = "workshop"

/**
 * Key for the Sell floating action button's shared bounds rather than for a NavigationBarItem; the
 * same pairing rule applies.
 */
const val SELL_EXPLODE_SCREEN = "sell_explode_screen"

/**
 * Declared as an extension on SharedTransitionScope because sharedBounds and
 * rememberSharedContentState are members of that scope. accountsViewModel defaults to
 * hiltViewModel(), which is scoped to the nearest ViewModelStoreOwner, while authViewModel must be
 * supplied. For badgeCount, any value of 0 or below hides the Messages badge, and values above 99
 * are shown as "99+".
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class, ExperimentalMaterial3Api::class,
    ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTransitionScope.ZalrotorBottomNavigation(
    bottomAppBarScrollBehavior: BottomAppBarScrollBehavior,
    onNavigate: (ZalrotorRoute) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    authViewModel: AuthenticationViewModel,
    accountsViewModel: AccountsViewModel = hiltViewModel(),
    onContinueWithEmail: () -> Unit,
    badgeCount: Int
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new emission recomposes the bar, which also rebuilds handleSellClick.
    val accountsUiState by accountsViewModel.uiState.collectAsStateWithLifecycle()

    val authUiState by authViewModel.appUiState.collectAsStateWithLifecycle()
    val authStatus = authUiState.authStatus
    // Kept with remember, not rememberSaveable, so it survives recomposition but goes back to
    // NONE, with nothing highlighted, when the bar leaves composition or its state is recreated.
    var selectedItem by remember { mutableStateOf(NavItemClicked.NONE) }

    // Controls only the sheet's visibility; the title and subtitle below keep whatever values they
    // were last given.
    var showAuthSheet by remember { mutableStateOf(false) }
    // These are the defaults, but only the Sell branch ever writes them, and nothing resets them.
    // After one signed-out Sell tap, the sheet keeps the "Start Selling" text until this
    // composable leaves composition.
    var authSheetTitle by remember { mutableStateOf("Join Zalrotor") }
    var authSheetSubtitle by remember { mutableStateOf("Sign in to continue") }
    // Always composed, and shown or hidden through isVisible. Its onDismiss clears only
    // showAuthSheet.
    AuthBottomSheet(
        isVisible = showAuthSheet,
        onDismiss = { showAuthSheet = false },
        onContinueWithEmail = { onContinueWithEmail() },
        viewModel = authViewModel,
        title = authSheetTitle,
        subtitle = authSheetSubtitle )

    // Both conditions must hold. For example, while the accounts state is still loading, an
    // Authenticated user gets the else branch below. There, authStatus is not Unauthenticated, so
    // a Sell tap does nothing at all.
    val isSignedIn = !accountsUiState.isLoading && authStatus is AuthStatus.Authenticated


        // Signed-in users go to the sell screen; signed-out users are asked to sign in first.
        val handleSellClick: () -> Unit = if (isSignedIn) {
            {
                // AVAILABLE is the state the Sell label checks, and only this signed-in path sets
                // it.
                selectedItem = NavItemClicked.AVAILABLE
                val preferences = accountsUiState.preferences
                val defaultUniverseKey = preferences.defaultUniverseKey
                // The specialization is looked up under the default universe key. If there is no
                // entry for that key, null is passed on as defaultSpecializationKey.
                val selectedSpecialization = preferences.selectedSpecializations[defaultUniverseKey]
                onNavigate(ZalrotorRoute.SellScreen(universeKey = defaultUniverseKey, defaultSpecializationKey = selectedSpecialization))
            }
        } else {
            {
                // Any status that is neither Authenticated with accounts loaded nor
                // Unauthenticated leaves selectedItem and the sheet unchanged.
                if (authStatus is AuthStatus.Unauthenticated) {
                    authSheetTitle = "Start Selling"
                    authSheetSubtitle =
                        "Create an account to list your products and reach thousands of buyers."
                    // The title and subtitle are assigned before the sheet is made visible, so it
                    // opens with the selling text rather than the defaults.
                    showAuthSheet = true
                }
            }
        }

    // The scroll behavior comes from the caller, so how the bar collapses on scroll is set there.
    // Every child below has weight(1f), the Sell Box included, which gives the five slots equal
    // width.
    FlexibleBottomAppBar(
        modifier = Modifier.fillMaxWidth(),
            containerColor = lightBackground,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            scrollBehavior = bottomAppBarScrollBehavior
    ) {
        // Messages - Left side
        NavigationBarItem(
            selected = selectedItem == NavItemClicked.MESSAGES,
            onClick = {
                selectedItem = NavItemClicked.MESSAGES
                onNavigate(ZalrotorRoute.Messages)
            },
            icon = {
                BadgedBox(
                    badge = {
                        if (badgeCount > 0) {
                            // Shown only when badgeCount is positive. For example, 7 displays "7"
                            // and 150 displays "99+".
                            Badge(
                                containerColor = Color.Red,
                                contentColor = Color.White
                            ) {
                                Text(
                                    text = if (badgeCount > 99) "99+" else badgeCount.toString()
                                )
                            }
                        }
                    }
                ) {
                    // A 24dp circle behind a 20dp icon, tinted at 0.3 alpha when this slot is
                    // selected. NavigationBarItem's own indicator is made transparent below, so
                    // this circle, the tint and the label weight are the only selection cues.
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                if (selectedItem == NavItemClicked.MESSAGES)
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                                else Color.Transparent,
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.Message,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = if (selectedItem == NavItemClicked.MESSAGES)
                                MaterialTheme.colorScheme.primary
                            else MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            },
            label = {
                Text(
                    text = "Messages",
                    color = if (selectedItem == NavItemClicked.MESSAGES)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = if (selectedItem == NavItemClicked.MESSAGES)
                        FontWeight.SemiBold else FontWeight.Normal,
                )
            },
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent
            ),
            modifier = Modifier
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = MESSAGES),
                    animatedVisibilityScope = animatedVisibilityScope
                )
                .weight(1f)
        )

        // Community - Left side
        NavigationBarItem(
            selected = selectedItem == NavItemClicked.NEEDED,
            onClick = {
                selectedItem = NavItemClicked.NEEDED
                onNavigate(ZalrotorRoute.Community())
            },
            icon = {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            if (selectedItem == NavItemClicked.NEEDED)
                                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                            else Color.Transparent,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The Community slot is tracked with NavItemClicked.NEEDED, and each tap
                    // builds a new ZalrotorRoute.Community() with its default arguments.
                    Icon(
                        imageVector = Icons.Filled.PeopleAlt,
                        contentDescription = "Community",
                        modifier = Modifier.size(20.dp),
                        tint = if (selectedItem == NavItemClicked.NEEDED)
                            MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.onPrimary
                    )
                }
            },
            label = {
                Text(
                    text = "Community",
                    color = if (selectedItem == NavItemClicked.NEEDED)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = if (selectedItem == NavItemClicked.NEEDED)
                        FontWeight.SemiBold else FontWeight.Normal,
                )
            },
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent
            ),
            modifier = Modifier
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = COMMUNITY),
                    animatedVisibilityScope = animatedVisibilityScope,

                    )
                .weight(1f)
        )
        // Center - Sell Button
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            // The Sell slot is not a NavigationBarItem, so the Column stacks the button and its
            // label by hand. Its selection shows only in the label's color and weight, with no
            // circular backdrop.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // onClick is whichever handleSellClick branch was chosen on the latest
                // recomposition from isSignedIn. The 28dp button holds a 24dp icon with 1dp
                // padding.
                FloatingActionButton(
                    onClick = handleSellClick,
                    modifier = Modifier
                        .size(28.dp)
                        .sharedBounds(
                            sharedContentState = rememberSharedContentState(key = SELL_EXPLODE_SCREEN),
                            animatedVisibilityScope = animatedVisibilityScope
                        ),
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary,
                    elevation = FloatingActionButtonDefaults.elevation(
                        defaultElevation = 6.dp
                    )
                ) {
                    // The tint is fixed to white, so the icon looks the same whether or not Sell
                    // is selected.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = "Sell",
                        tint = Color.White,
                        modifier = Modifier
                            .padding(1.dp)
                            .size(24.dp)
                    )
                }

                // Modifier.Companion is the same object as Modifier, so this is an ordinary 4dp
                // gap between the button and the label.
                Spacer(modifier = Modifier.Companion.height(4.dp))

                // Highlighted only after a signed-in Sell tap, because the signed-out path never
                // sets AVAILABLE.
                Text(
                    text = "Sell",
                    color = if (selectedItem == NavItemClicked.AVAILABLE)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = if (selectedItem == NavItemClicked.AVAILABLE)
                        FontWeight.SemiBold else FontWeight.Normal,
                )
            }
        }
        // The AI item goes to ZalrotorRoute.ZalrotorAI and shows an animation instead of a static icon.
        NavigationBarItem(
            selected = selectedItem == NavItemClicked.AI,
            onClick = {
                selectedItem = NavItemClicked.AI
                onNavigate(ZalrotorRoute.ZalrotorAI)
            },
            icon = {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            if (selectedItem == NavItemClicked.AI)
                                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                            else Color.Transparent,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // rememberLottieComposition loads the raw resource asynchronously, so
                    // composition is null at first and LottieAnimation draws nothing until loading
                    // finishes.
                    val composition by rememberLottieComposition(
                        spec = LottieCompositionSpec.RawRes(R.raw.zalrotor_ai)
                    )
                    // A speed of 0.5f plays at half rate. IterateForever loops the animation for
                    // as long as the item is composed, whether or not it is selected.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.size(20.dp),
                        speed = 0.5f,
                        iterations = LottieConstants.IterateForever
                    )
                }
            },
            label = {
                Text(
                    text = "AI",
                    color = if (selectedItem == NavItemClicked.AI)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = if (selectedItem == NavItemClicked.AI)
                        FontWeight.SemiBold else FontWeight.Normal,
                )
            },
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent
            ),
            modifier = Modifier
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = AI),
                    animatedVisibilityScope = animatedVisibilityScope,

                    )
                .weight(1f)
        )

        // The Account slot is tracked with NavItemClicked.WORKSHOP and uses the WORKSHOP shared
        // key, but it navigates to ZalrotorRoute.AccountRoute.
        NavigationBarItem(
            selected = selectedItem == NavItemClicked.WORKSHOP,
            onClick = {
                selectedItem = NavItemClicked.WORKSHOP
                onNavigate(ZalrotorRoute.AccountRoute)
            },
            icon = {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            if (selectedItem == NavItemClicked.WORKSHOP)
                                MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)
                            else Color.Transparent,
                            CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // When unselected, the icon uses Color.White rather than the onPrimary used by
                    // the other icons; the label still uses onPrimary.
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (selectedItem == NavItemClicked.WORKSHOP)
                            MaterialTheme.colorScheme.primary
                        else Color.White
                    )
                }
            },
            label = {
                Text(
                    text = "Account",
                    color = if (selectedItem == NavItemClicked.WORKSHOP)
                        MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.onPrimary,
                    fontSize = 10.sp,
                    fontWeight = if (selectedItem == NavItemClicked.WORKSHOP)
                        FontWeight.SemiBold else FontWeight.Normal,
                )
            },
            colors = NavigationBarItemDefaults.colors(
                indicatorColor = Color.Transparent
            ),
            modifier = Modifier
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key = WORKSHOP),
                    animatedVisibilityScope = animatedVisibilityScope,

                    )
                .weight(1f)
        )
    }
}
