package androidx.room

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.zalrotor.app.MainActivity
import com.zalrotor.app.accounts_management.BlockedUsersViewModel
import com.zalrotor.app.accounts_management.testing_hypothesis.TestViewmodel
import com.zalrotor.app.ai.ZalrotorAiViewModel
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.authentication.userProfile.UserProfileViewModel
import com.zalrotor.app.community.presentation.LikesListViewModel
import com.zalrotor.app.databaseRepositories.Specialization
import com.zalrotor.app.location.LocationViewModel
import com.zalrotor.app.order_checkout_tracking.data.OrderRepositoryImpl
import com.zalrotor.app.order_checkout_tracking.order_history.OrdersHistoryViewmodel
import com.zalrotor.app.recentlyViewed.RecentlyViewedViewModel
import com.zalrotor.app.reviews.writeReview.WriteReviewViewModel
import com.zalrotor.app.savedItems.SavedItemsViewModel
import com.zalrotor.app.selling.sellerDashboard.SellerDashboardViewModel
import com.zalrotor.app.services.ZalrotorFirebaseMessagingService
import com.zalrotor.app.technician.FindTechnicianViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import editprofile.CodeSent
import editprofile.SendCodeError
import editprofile.SendingCode
import io.github.jan.supabase.postgrest.postgrest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import lambdas.FlowCollectorLambda
import lambdas.SuspendActionLambda
import app.coroutines5.h2_2
import uiresult.UiError
import uiresult.UiLoading
import uiresult.UiSuccess

/** Suspends on [g1_2.g]. */
suspend fun runCategoryGrid(
    product: g1_2,
) {
    product.g()
}

/** Awaits the deferred value and returns it. */
suspend fun runStateFlowCollect(flow: Deferred<*>) =
    flow.await()

/** Collects the AI view model's data store flow. */
suspend fun runAiChatCollect(vm: ZalrotorAiViewModel) {
    vm.dataStore.dataFlow.collect(FlowCollectorLambda(vm, 2))
}

/** Loads all rows of the specializations table; any exception becomes a failure. */
suspend fun loadSpecializations(
    repo: UserRepositoryImpl,
): Result<List<Specialization>> =
    try {
        // Any exception from the request or from decoding becomes a failed Result, so callers
        // handle errors through the Result instead of a throw.
        Result.success(
            repo.supabaseClient.postgrest
                .from("specializations")
                .select()
                .decodeList<Specialization>(),
        )
    } catch (e: Exception) {
        Result.failure(e)
    }

/** Signals an order update. */
suspend fun collectOrderEvents(
    repo: OrderRepositoryImpl,
) {
    repo._orderUpdates.emit(Unit)
}

/** Tells the user that the order cannot be rated yet. */
suspend fun showCannotRateSnackbar(
    snackbar: SnackbarHostState,
) {
    snackbar.showSnackbar("This order cannot be rated yet.")
}

/** Collects order updates for the order history screen. */
suspend fun collectOrderHistory(
    vm: OrdersHistoryViewmodel,
) {
    vm.orderRepository.orderUpdates.collect(FlowCollectorLambda(vm, 4))
}

/** Loads the 20 most recently viewed items into the UI state. */
suspend fun loadRecentlyViewed(vm: RecentlyViewedViewModel) {
    // Loading is set before the fetch, so a previous result or error is replaced while the request
    // is suspended.
    vm._uiState.value = UiLoading
    // At most 20 items are requested.
    vm.recentlyViewedRepository.getRecentlyViewed(20).fold(
        onSuccess = { items -> vm._uiState.value = UiSuccess(items) },
        onFailure = { e -> vm._uiState.value = UiError("Failed to load recently viewed.", e) },
    )
}

/** Loads the saved items into the UI state. */
suspend fun loadSavedItems(
    vm: SavedItemsViewModel,
) {
    vm._uiState.value = UiLoading
    vm.savedItemRepository.getSavedItems().fold(
        onSuccess = { items -> vm._uiState.value = UiSuccess(items) },
        onFailure = { e ->
            vm._uiState.value =
                UiError(
                    "Failed to load saved items.",
                    e,
                )
        },
    )
}

/** Counts the state down by one after a second, while it is above zero. */
suspend fun countDownSeconds(state: MutableIntState) {
    // The check comes before the delay, so a count already at zero or below returns at once and is
    // never taken further down. Each call lowers it by at most one, so a caller repeats it to
    // count down.
    if (state.intValue <= 0) return
    delay(1000L)
    state.intValue -= 1
}

/** Loads the profile of the view model's user into the UI state. */
suspend fun loadUserProfile(
    vm: UserProfileViewModel,
) {
    // The exception's own message is preferred; the fixed text is used only when that message is
    // null.
    vm._uiState.value = UiLoading
    vm.userRepository.getUserProfile(vm.userId).fold(
        onSuccess = { profile -> vm._uiState.value = UiSuccess(profile) },
        onFailure = { e ->
            vm._uiState.value =
                UiError(
                    e.message ?: "Failed to load profile",
                    e,
                )
        },
    )
}

/** Collects the current user flow for the write review screen. */
suspend fun vectorizeCategories(
    vm: WriteReviewViewModel,
) {
    // collectLatest cancels the still-running action when a newer user is emitted, so only the
    // latest user is fully handled.
    vm.userRepository.userFlow.collectLatest(SuspendActionLambda(8, vm, null))
}

/** Collects the current user flow for the seller dashboard. */
suspend fun collectUserFlow(vm: SellerDashboardViewModel) {
    // As with the review screen, a newer user cancels the action still running for the previous
    // one.
    vm.userRepository.userFlow.collectLatest(SuspendActionLambda(21, vm, null))
}

/** Collects the flow until it completes, ignoring its values. */
suspend fun collectToCompletion(flow: Flow<*>) {
    // With no action, this suspends until the flow completes; for a flow that never completes it
    // never returns.
    flow.collect()
}

/** Navigates the scaffold back one step. */
suspend fun navigateBackInScaffold(navigator: ThreePaneScaffoldNavigator<*>) {
    navigator.navigateBack()
}

/** Loads the likes of a needed post or a community post into the UI state. */
suspend fun loadLikes(vm: LikesListViewModel) {
    // Loading is shown first, replacing any earlier list or error.
    vm._uiState.value = UiLoading
    val result =
        if (vm.isNeededType) {
            // The same postId is used with whichever repository isNeededType selects.
            vm.neededRepository.getPostLikes(vm.postId)
        } else {
            vm.communityRepository.getPostLikes(vm.postId)
        }
    result.fold(
        onSuccess = { likes -> vm._uiState.value = UiSuccess(likes) },
        onFailure = { e -> vm._uiState.value = UiError(e.message ?: "Failed to load likes", e) },
    )
}

/** Fades in from 0 to 1 over 700 ms. */
suspend fun animateFadeIn(animatable: Animatable<Float, *>) {
    // Snapping to 0 first restarts the fade from transparent even when an earlier run left the
    // value partway or at 1; animating from 1 to 1 would show nothing.
    animatable.snapTo(0f)
    animatable.animateTo(1f, tween(700))
}

/** Hides the bottom sheet. */
suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}

/** Refreshes the user from the messaging service. */
suspend fun refreshUserRepository(service: ZalrotorFirebaseMessagingService) {
    service.userRepository.refreshUser()
}

/** Asks the user to sign in before contacting an expert. */
suspend fun emitContactExpertPrompt(
    vm: FindTechnicianViewModel,
) {
    vm._showAuthPrompt.emit(
        Pair(
            "Contact Expert",
            "Sign in to chat with verified technicians and mechanics.",
        ),
    )
}

/** Loads the location data into the locations UI result. */
suspend fun loadLocations(
    vm: LocationViewModel,
) {
    vm._locationsUiResult.update { UiLoading }
    vm.locationRepository.getLocations().fold(
        onSuccess = { data ->
            vm._locationsUiResult.update {
                UiSuccess(data)
            }
        },
        onFailure = { throwable ->
            vm._locationsUiResult.update {
                UiError(
                    "Failed to load location data.",
                    throwable,
                )
            }
        },
    )
}

/** Runs [h0] through [p3.b_2.w] of the given object. */
suspend fun showFlagAfterDelay(scope: h2_2) {
    scope.d.w(1, h0(6, scope, null))
}

/** Sets the state to true after 15 seconds. */
suspend fun enableAfterDelay(canResend: MutableState<Boolean>) {
    // 15_000 ms is 15 seconds. This only ever sets the flag to true; nothing here resets it.
    delay(15_000L)
    canResend.value = true
}

/** Sends a verification code and tracks its progress in the UI state. */
suspend fun loadEditProfile(
    vm: EditProfileViewModel,
) {
    // Both result branches set isDataLoading back to false, so the loading flag never outlives the
    // request.
    vm._uiState.update {
        it.copy(sendCodeState = SendingCode, isDataLoading = true)
    }
    vm.userRepository.sendVerificationCode().fold(
        onSuccess = {
            vm._uiState.update { state ->
                state.copy(
                    sendCodeState = CodeSent,
                    isCodeSent = true,
                    isDataLoading = false,
                )
            }
        },
        onFailure = { e ->
            vm._uiState.update { state ->
                state.copy(
                    sendCodeState = SendCodeError(e.message ?: "Failed to send code."),
                    isDataLoading = false,
                )
            }
        },
    )
}

/** Refreshes the user from the main activity. */
suspend fun reloadMainUser(activity: MainActivity) {
    activity.userRepository.refreshUser()
}

/** Loads the blocked users into the UI state. */
suspend fun loadBlockedUsers(
    vm: BlockedUsersViewModel,
) {
    vm._uiState.update {
        it.copy(isLoading = true)
    }
    vm.communityRepository.getBlockedUsers().fold(
        onSuccess = { users ->
            vm._uiState.update {
                it.copy(
                    blockedUsers = users,
                    isLoading = false,
                )
            }
        },
        onFailure = { error ->
            vm._uiState.update {
                // On failure the blockedUsers list is left as it was; only the loading flag and
                // error change.
                it.copy(
                    isLoading = false,
                    error = error.message,
                )
            }
        },
    )
}

/** Vectorizes the categories, subcategories and product types tables in turn. */
suspend fun vectorizeTaxonomy(vm: TestViewmodel) {
    Log.d("VECTORIZE", "Starting taxonomy vectorization...")
    // The tables run one after another; an exception in one stops the later ones, and the final
    // log line is then never written.
    vm.vectorizeTable("categories", "id", "name")
    vm.vectorizeTable("subcategories", "id", "name")
    vm.vectorizeTable("product_types", "id", "name")
    Log.d("VECTORIZE", "✅ All done!")
}

/** Scrolls the list to the top with an animation. */
suspend fun scrollToTop(listState: LazyListState) {
    // Index 0 is the first item.
    listState.animateScrollToItem(0)
}

/** Returns the result of [t3.o_2.g] on the given object. */
suspend fun loadTextUtils(
    service: w2.a_2,
) = service.a.g()
