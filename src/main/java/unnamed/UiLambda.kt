/*
 * Turns one class into a callback whose behaviour is chosen by an integer, so many screens can
 * each pass a single function value holding up to four captured objects. A constructor stores the
 * captures and a kind, and each call to invoke casts the captures and its one argument to the
 * types that branch expects, then runs that branch. Some branches contain screen logic such as
 * sign-in submission, tab routing, profile updates, search, area selection and auth-gated
 * navigation. Other branches fill a lazy list with items, and the rest pass their captures
 * straight to a helper function. Captures are never changed after construction.
 */
package unnamed

import app.ui.lambdas.IndexedItemMapper
import app.ui.lambdas.IndexedListLambda
import app.ui.lambdas.ScreenScopeLambda

import home.IndexedLambdas
import app.home.ui.PagerScrollCoroutine

import homesections.HomeSectionContent

import android.content.Intent
import android.os.CancellationSignal

import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutKt
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.autofill.AutofillManager
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.navigation3.runtime.DecoratedNavEntriesKt
import androidx.navigation3.runtime.NavBackStack
import androidx.room.v0_2

import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.community.presentation.LikesListViewModel
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.databaseRepositories.FilterOption
import com.zalrotor.app.home.home.ZalrotorViewModel
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.order_checkout_tracking.data.BuyerOrderSummary
import com.zalrotor.app.reviews.presentation.MyReviewsViewModel
import com.zalrotor.app.search.SearchViewModel
import com.zalrotor.app.selling.data.LambdaDispatcher
import com.zalrotor.app.savedItems.SavedItemCardLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.auth.session.AppUiState
import app.auth.session.Authenticated
import app.auth.session.RequiresEmailVerification

import app.selling.myProducts.ListItemAccessor

import keys.ItemKeys

import app.reviews.screen.ReviewItemRenderer

import app.search.ui.SearchUiState

import app.priberex.ui.AddNeededPostState
import app.priberex.ui.CategoryFilterChipItem
import app.priberex.ui.CategoryItem

import app.account.theme.AccountModuleColors
import app.account.theme.CommunityColors
import app.account.theme.NeededColors

import app.community.presentation.CommunityCategoryChips
import community.CommunityListFooter
import app.community.presentation.CommunityScreenState
import app.community.presentation.CommunityTab
import app.community.presentation.CommunityThemeColors
import community.IndexedKeyLambda
import app.community.presentation.LikedByUserItem
import app.community.presentation.PostListItem

import app.category.ui.FilterChipItem

import app.animation.transition.AllChipLambda

import chips.ChipKeys

import lists.ItemLambdas
import lists.ListItemContent

import ui.LoadedState

import keymap.KeyMapper

import signin.SignInController

import intents.ResultReceiverIntents

import callbacks.LoaderCallbacks

import credentialsupport.CredentialExecutorTask
import credentialsupport.CredentialSessionUtil

import modalsheet.ModalSheetStateUtil

import ia.t_2

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import io.github.jan.supabase.auth.user.UserUpdateBuilder
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.network.tls.TLSKt

import java.util.concurrent.Executor

import javax.net.ssl.X509TrustManager

import kotlin.coroutines.Continuation

/**
 * One function object shared by several screens; [kind] selects which captured callback runs.
 */
class UiLambda : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 24 each have their own branch, and any other
     * value, negatives included, runs the final category-chip branch.
     */
    val kind: Int

    /**
     * The four captured fields mean different things for each kind. Their types are checked only
     * when invoke casts them, so a capture of the wrong type for its kind fails with
     * ClassCastException on the first call, not at construction.
     */
    val captured0: Any?

    val captured1: Any?

    val captured2: Any?

    val captured3: Any?

    constructor(captured2: State<*>, captured0: Any?, captured1: Any?, captured3: Any?, kind: Int) {
        // Takes a State as its first parameter but stores it in captured2. The other values keep
        // their named slots, so the resulting object matches one built through the general
        // constructor with the same values.
        this.kind = kind
        this.captured2 = captured2
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured3 = captured3
    }

    /**
     * Takes the State last and still stores it in captured2. Choosing between the three
     * constructors changes only the order callers pass arguments in, never which field a value
     * ends up in.
     */
    constructor(captured0: Any?, captured1: Any?, captured3: Any?, captured2: State<*>, kind: Int) {
        this.kind = kind
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured3 = captured3
        this.captured2 = captured2
    }

    /**
     * General form, where each capture goes to the field of the same name. Use it when no argument
     * is a State.
     */
    constructor(captured0: Any?, captured1: Any?, captured2: Any?, captured3: Any?, kind: Int) {
        this.kind = kind
        this.captured0 = captured0
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
    }

    /**
     * p1 is the per-call argument, and its type depends on kind: a tab index, a list scope, an
     * effect scope, a route, a string and so on. List-building and logic branches return Unit,
     * while delegating branches return whatever their helper returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val viewModel = captured0 as AuthenticationViewModel
                val autofillManager = captured1 as AutofillManager?
                val emailState = captured2 as State<*>
                val passwordState = captured3 as State<*>
                // Signs in only when both the email and password values are non-blank; for
                // example, "  " counts as blank and nothing happens. The autofill commit runs
                // after the sign-in call and only in that case, so credentials are offered for
                // saving only on a real submission.
                if (!(emailState.value as String).isBlank() && !(passwordState.value as String).isBlank()) {
                    viewModel.signInWithEmail()
                    autofillManager?.commit()
                }
                Unit
            }
            1 -> {
                val scope = captured0 as CoroutineScope
                val userRole = captured1 as String?
                val navigate = captured2 as (Any?) -> Any?
                val pagerState = captured3 as PagerState
                // p1 must be an Int tab index, or the cast throws. Index 0 scrolls the pager in a
                // new coroutine, 1 opens the needed screen and 2 opens the community videos route.
                // Any other index does nothing and still returns Unit.
                when (p1 as Int) {
                    0 -> scope.launch(block = PagerScrollCoroutine(1, pagerState, null))
                    1 -> {
                        // The match on the role string is exact and case-sensitive. For example,
                        // "mechanic" gives "mechanic", while "Mechanic", null or "admin" all give
                        // "public".
                        val audience = when (userRole) {
                            "technician" -> "technician"
                            "mechanic" -> "mechanic"
                            else -> "public"
                        }
                        navigate(ZalrotorRoute.StandaloneNeededScreen(audience))
                    }
                    2 -> navigate(ZalrotorRoute.Community("videos"))
                }
                Unit
            }
            // Kinds 2 to 7 build nothing themselves. They cast the captures and p1 in a fixed
            // order and return the helper's result unchanged, so the cast order must match that
            // helper's parameter list.
            2 -> LazyLayoutKt.e(
                captured0 as LazyLayoutPrefetchState,
                captured1 as LazyLayoutItemContentFactory,
                captured2 as SubcomposeLayoutState,
                captured3 as PrefetchScheduler,
                p1 as DisposableEffectScope
            )
            3 -> CoreTextFieldKt.k(
                captured0 as LegacyTextFieldState,
                captured1 as TextInputService,
                captured2 as TextFieldValue,
                captured3 as ImeOptions,
                p1 as DisposableEffectScope
            )
            // The argument order here is not the field order: captured2, which must be a State,
            // goes first, followed by captured0, captured1 and captured3.
            4 -> TextFieldSelectionStateKt.c(
                captured2 as State<*>,
                captured0 as ContextMenuState,
                captured1 as Function2<*, *, *>,
                captured3 as TextFieldSelectionState,
                p1 as ContextMenuScope
            )
            5 -> TextFieldSelectionState_androidKt.g(
                captured0 as () -> Any?,
                captured1 as () -> Any?,
                captured2 as TextFieldSelectionState,
                captured3 as TextToolbarState,
                p1 as TextContextMenuSession
            )
            6 -> AnchoredDraggableState.Companion.b(
                captured0 as (Any?) -> Any?,
                captured1 as () -> Any?,
                captured2 as () -> Any?,
                captured3 as (Any?) -> Any?,
                p1
            )
            // captured3 is passed before captured2 here, and captured1 is passed without a cast.
            // Swapping the two Set and State captures at construction would fail at the casts.
            7 -> DecoratedNavEntriesKt.d(
                captured0 as Set<*>,
                captured1,
                captured3 as Set<*>,
                captured2 as State<*>,
                p1 as DisposableEffectScope
            )
            // Adds exactly three items in a fixed order, a header followed by two home sections
            // with index 0 and 1. All three share the same two mutable states and view model, so a
            // change made in one item is visible to the others.
            8 -> {
                val firstState = captured0 as MutableState<*>
                val secondState = captured1 as MutableState<*>
                val viewModel = captured2 as ZalrotorViewModel
                val userStatus = captured3 as UserStatus
                val scope = p1 as LazyListScope
                scope.item(
                    content = composableLambdaInstance(
                        1880995550, true, ScreenScopeLambda(firstState, secondState, viewModel, 5)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        857387157, true, HomeSectionContent(0, firstState, secondState, userStatus, viewModel)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                scope.item(
                    content = composableLambdaInstance(
                        -561936874, true, HomeSectionContent(1, firstState, secondState, userStatus, viewModel)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                Unit
            }
            9 -> {
                val name = captured0 as String
                val county = captured1 as String
                val area = captured2 as String
                val bio = captured3 as String
                val builder = p1 as UserUpdateBuilder
                // Each field is trimmed before it is stored; for example, "  Nairobi " becomes
                // "Nairobi". LinkedHashMap keeps the order name, county, area, bio, and the
                // resulting object replaces builder.data as a whole rather than merging with
                // earlier data.
                val map = LinkedHashMap<String, JsonElement>()
                map.put("name", JsonPrimitive(name.trim()))
                map.put("county", JsonPrimitive(county.trim()))
                map.put("area", JsonPrimitive(area.trim()))
                map.put("bio", JsonPrimitive(bio.trim()))
                builder.data = JsonObject(map)
                Unit
            }
            10 -> {
                val navigate = captured1 as (Any?) -> Any?
                val scope = captured2 as CoroutineScope
                val snackbarHostState = captured3 as SnackbarHostState
                // p1 must be an order summary. When its productId is present, the review route is
                // opened with the order id and that product id; otherwise a coroutine is launched
                // with the snackbar host instead, and no navigation happens.
                val summary = p1 as BuyerOrderSummary
                val productId = summary.productId
                if (productId != null) {
                    navigate(ZalrotorRoute.WriteReviewRoute(summary.orderId, productId))
                } else {
                    scope.launch(block = v0_2(5, snackbarHostState, null))
                }
                Unit
            }
            11 -> {
                val reviews = captured0 as List<*>
                val viewModel = captured1 as MyReviewsViewModel
                val colors = captured3 as AccountModuleColors
                val state = captured2 as State<*>
                val scope = p1 as LazyListScope
                // One list item is created per review, so an empty list adds nothing. The key and
                // content-type lambdas both read from the same reviews list, and the renderer is
                // given the live State so each row can read its current value.
                val keyFactory = LambdaDispatcher(27)
                scope.items(
                    reviews.size,
                    IndexedItemMapper(18, keyFactory, reviews),
                    IndexedListLambda(reviews, 19),
                    composableLambdaInstance(
                        802480018, true, ReviewItemRenderer(reviews, viewModel, colors, state)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            12 -> {
                val keyboardController = captured0 as SoftwareKeyboardController?
                val viewModel = captured1 as SearchViewModel
                val onSearch = captured3 as (Any?) -> Any?
                val uiState = captured2 as State<*>
                // The keyboard is hidden first, then the view model is told about the submitted
                // query, and finally the callback receives the same query. Both reads take the
                // current SearchUiState value at this moment.
                keyboardController?.hide()
                viewModel.onSearchSubmitted((uiState.value as SearchUiState).query)
                onSearch((uiState.value as SearchUiState).query)
                Unit
            }
            // Forwards the trust manager, two strings and a list into the TLS builder passed as
            // p1, and returns the helper's result.
            13 -> TLSKt.a(
                captured0 as X509TrustManager,
                captured1 as String,
                captured2 as List<*>,
                captured3 as String,
                p1 as TLSConfigBuilder
            )
            14 -> {
                val entries = captured0 as ArrayList<*>
                val tab = captured1 as CommunityTab
                val colors = captured2 as CommunityThemeColors
                val onSelect = captured3 as (Any?) -> Any?
                val scope = p1 as LazyListScope
                // A null key means items are keyed by position. If the entries list changes order
                // between compositions, rows are matched by index rather than by entry.
                scope.items(
                    entries.size,
                    null,
                    IndexedLambdas(entries, 2),
                    composableLambdaInstance(
                        802480018, true, CommunityCategoryChips(entries, tab, colors, onSelect)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            15 -> {
                val screenState = captured0 as CommunityScreenState
                val onOpenPost = captured1 as (Any?) -> Any?
                val viewModel = captured2 as CommunityViewModel
                val colors = captured3 as CommunityThemeColors
                val scope = p1 as LazyListScope
                // Posts are added first. The loading footer is appended after the last post and
                // only while isLoadingMore is true, so it disappears on the next list build once
                // loading ends.
                val posts = screenState.posts
                val keyFactory = io.ktor.util.a_2(11)
                scope.items(
                    posts.size,
                    IndexedKeyLambda(1, keyFactory, posts),
                    ListItemAccessor(posts, 6),
                    composableLambdaInstance(
                        802480018, true, PostListItem(posts, screenState, onOpenPost, viewModel, colors)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                if (screenState.isLoadingMore) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1300166835, true, CommunityListFooter(colors, 2)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                Unit
            }
            16 -> {
                val loadedState = captured0 as LoadedState
                val onOpenProfile = captured1 as (Any?) -> Any?
                val viewModel = captured2 as LikesListViewModel
                val colors = captured3 as CommunityColors
                val scope = p1 as LazyListScope
                // loadedState.data must be a List, or the cast throws. One row is added per like,
                // with keys built from that same list.
                val likes = loadedState.data as List<*>
                val keyFactory = io.ktor.util.a_2(17)
                scope.items(
                    likes.size,
                    IndexedKeyLambda(4, keyFactory, likes),
                    ListItemAccessor(likes, 15),
                    composableLambdaInstance(
                        802480018, true, LikedByUserItem(likes, onOpenProfile, viewModel, colors)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            17 -> {
                val cancellationSignal = captured0 as CancellationSignal?
                val controller = captured1 as SignInController
                val context = controller.context
                val executor = captured2 as Executor
                val callback = captured3 as LoaderCallbacks
                val handle = p1 as PendingGetCredentialHandle
                // If the signal is already cancelled, nothing starts and no callback is sent.
                // Otherwise the hidden activity is started with the result receiver attached under
                // "BEGIN_SIGN_IN" and the pending intent from the handle.
                if (!CredentialSessionUtil.isCancelled(cancellationSignal)) {
                    val intent = Intent(context, HiddenActivity::class.java)
                    ResultReceiverIntents.attach(controller.resultReceiver, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", handle.pendingIntent)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        if (!CredentialSessionUtil.isCancelled(cancellationSignal)) {
                            executor.execute(CredentialExecutorTask(callback, 8))
                        }
                    }
                }
                Unit
            }
            // p1 is a Continuation, and whatever applyLists returns for it is returned unchanged
            // to the caller.
            18 -> ModalSheetStateUtil.applyLists(
                captured0 as ModalSheetStateUtil,
                captured1 as List<*>,
                captured2 as List<*>,
                captured3 as List<*>,
                p1 as Continuation<Any?>
            )
            19 -> {
                val items = captured0 as List<*>
                val queryState: State<*> = captured1 as MutableState<*>
                val label = captured2 as String
                val onClick = captured3 as (Any?) -> Any?
                val scope = p1 as LazyListScope
                // The saved-item card is shown above the list only while the query is blank, for
                // example "" or "   ". Items from the list follow in every case, so an empty list
                // with a non-blank query adds nothing at all.
                if ((queryState.value as String).isBlank()) {
                    scope.item(
                        content = composableLambdaInstance(
                            -1097214205, true, SavedItemCardLambda(label, onClick, 1)
                        ) as @Composable LazyItemScope.() -> Unit
                    )
                }
                val itemKeys = ItemKeys(16)
                scope.items(
                    items.size,
                    ItemLambdas(0, items, itemKeys),
                    ItemLambdas(items, 1),
                    composableLambdaInstance(
                        802480018, true, ListItemContent(items, onClick)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            20 -> {
                val facet = captured0 as FilterFacet
                val selectedValue = captured1 as String?
                val onSelect = captured2 as (Any?) -> Any?
                val colors = captured3 as AccountModuleColors
                val scope = p1 as LazyListScope
                // A header item built from the current selection always comes first. It is
                // followed by one chip per facet option, and both the header and the chips share
                // the same selectedValue and onSelect.
                scope.item(
                    content = composableLambdaInstance(
                        788965265, true, ScreenScopeLambda(selectedValue, onSelect, colors, 28)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val options: List<FilterOption> = facet.options
                val keyMapper = KeyMapper(14)
                scope.items(
                    options.size,
                    IndexedKeyLambda(18, keyMapper, options),
                    ItemLambdas(options, 5),
                    composableLambdaInstance(
                        802480018, true, FilterChipItem(options, selectedValue, onSelect, colors)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            21 -> {
                val resolveAuthRequirement = captured0 as (Any?) -> Any?
                val backStack = captured1 as NavBackStack
                val openAuthentication = captured3 as (Any?, Any?) -> Any?
                val authState = captured2 as State<*>
                val route = p1 as ZalrotorRoute
                // A null result means the route has no auth requirement, and it goes straight to
                // the duplicate check before being added to the back stack. A non-null Pair
                // supplies the two arguments later passed to openAuthentication.
                val authRequirement = resolveAuthRequirement(route) as Pair<*, *>?
                val session = (authState.value as AppUiState).session
                // user is non-null only for an Authenticated session. A RequiresEmailVerification
                // session leaves user null but supplies an email, so such a session reaches the
                // verification branch before the sign-in branch.
                val user: ZalrotorUser? = (session as? Authenticated)?.user
                var unverifiedEmail: String? = null
                val currentSession = (authState.value as AppUiState).session
                if (currentSession is Authenticated) {
                    // Only a signed-in user whose email is not yet verified needs the verification screen.
                    unverifiedEmail = currentSession.user.takeIf { !it.isEmailVerified }?.email
                } else if (currentSession is RequiresEmailVerification) {
                    unverifiedEmail = currentSession.email
                }
                // The checks run in a fixed priority order: verification, then sign-in, then plain
                // navigation. For example, if a gated route is requested by an authenticated user
                // whose email is unverified, the verification route for that email is added. The
                // same request with no session opens authentication instead. A route with no
                // requirement is added even when the email is unverified.
                if (authRequirement != null && unverifiedEmail != null) {
                    val verificationRoute = ZalrotorRoute.EmailVerificationRoute(unverifiedEmail)
                    // The route is added only when it differs from what t_2.z0 yields for the back
                    // stack, so repeated taps do not stack identical routes. The same check guards
                    // the plain route at the end.
                    if (t_2.z0(backStack) != verificationRoute) {
                        backStack.add(verificationRoute)
                    }
                } else if (authRequirement != null && user == null) {
                    openAuthentication(authRequirement.first, authRequirement.second)
                } else if (t_2.z0(backStack) != route) {
                    backStack.add(route)
                }
                Unit
            }
            22 -> {
                val viewModel = captured0 as SearchViewModel
                val onDismiss = captured1 as () -> Any?
                val navigate = captured2 as (Any?) -> Any?
                val searchRoute = captured3 as ZalrotorRoute.SearchInUniverseRoute
                val query = p1 as String
                // The query is recorded in the view model before the dialog is dismissed. The
                // category screen then opens in the captured route's universe, with no
                // specialization, the title "Search Results" and the same query.
                viewModel.onSearchSubmitted(query)
                onDismiss()
                navigate(
                    ZalrotorRoute.CategoryScreen(
                        searchRoute.universeKey,
                        null,
                        specializationKey = null,
                        title = "Search Results",
                        searchQuery = query
                    )
                )
                Unit
            }
            23 -> {
                val viewModel = captured0 as LocationViewModel
                val areaRoute = captured1 as ZalrotorRoute.Area
                val navigate = captured2 as (Any?) -> Any?
                val onDone = captured3 as () -> Any?
                val area = p1 as String
                // The area is stored in the view model before any navigation, so the next screen
                // sees the new selection. With a repair context the technician finder opens for
                // that county and area; without one, only onDone runs.
                viewModel.selectArea(areaRoute.county, area)
                val repairSearchContext = areaRoute.repairSearchContext
                if (repairSearchContext != null) {
                    navigate(
                        ZalrotorRoute.FindTechnician(
                            repairSearchContext.specializationKey,
                            repairSearchContext.universeKey,
                            areaRoute.county,
                            area
                        )
                    )
                } else {
                    onDone()
                }
                Unit
            }
            24 -> {
                val uiState = captured2 as State<*>
                val viewModel = captured0 as AddNeededPostViewModel
                val selectionState = captured1 as MutableState<*>
                val colors = captured3 as NeededColors
                val scope = p1 as LazyListScope
                // Categories are read from the state's value once, when the list is built. The
                // null key keys items by position, while the State itself is passed on so each
                // item reads fresh values.
                val categories = (uiState.value as AddNeededPostState).categories
                scope.items(
                    categories.size,
                    null,
                    ItemLambdas(categories, 22),
                    composableLambdaInstance(
                        802480018, true, CategoryItem(categories, viewModel, selectionState, colors, uiState)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            else -> {
                val categories = captured0 as List<*>
                val selectedId = captured1 as Long?
                val onSelect = captured2 as (Any?) -> Any?
                val colors = captured3 as NeededColors
                val scope = p1 as LazyListScope
                // The fixed key "all_chip" keeps the "all" chip's identity stable while the
                // categories change. It is always added first, followed by one chip per category,
                // keyed through the chip key mapper.
                scope.item(
                    key = "all_chip",
                    content = composableLambdaInstance(
                        381148956, true, AllChipLambda(selectedId, onSelect, colors, 20)
                    ) as @Composable LazyItemScope.() -> Unit
                )
                val chipKeys = ChipKeys(24)
                scope.items(
                    categories.size,
                    IndexedKeyLambda(29, chipKeys, categories),
                    ItemLambdas(categories, 23),
                    composableLambdaInstance(
                        802480018, true, CategoryFilterChipItem(categories, selectedId, onSelect, colors)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
        }
    }
}
