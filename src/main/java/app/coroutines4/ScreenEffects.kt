/*
 * Holds suspend extension functions that screens and view models run from coroutines. Scroll
 * observers feed a CategoryViewModel, and repository calls have their Result written back into a
 * MutableStateFlow ui state through update. Event collectors turn view model flows into
 * navigation, toasts, snackbars or Compose state, and a connectivity callback lives as long as a
 * channel producer. Most repository helpers follow one order: mark the state busy, await the
 * Result, then write either the data or an error message. Collectors never return on their own and
 * run until the calling coroutine is cancelled.
 */
package app.coroutines4

import addresses.AddressesLoaded
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.category.ui.ScrollPositionCollector
import com.zalrotor.app.MainActivity
import com.zalrotor.app.MainViewModel
import com.zalrotor.app.accounts_management.AboutViewModel
import com.zalrotor.app.accounts_management.AccountsViewModel
import com.zalrotor.app.accounts_management.SupportContact
import com.zalrotor.app.authentication.welcome_screen.AuthenticationViewModel
import com.zalrotor.app.community.presentation.CommunityViewModel
import com.zalrotor.app.databaseRepositories.CategoryViewModel
import com.zalrotor.app.databaseRepositories.ProductSummary
import com.zalrotor.app.deepLinks.InviteViewModel
import com.zalrotor.app.messages.model.Message
import com.zalrotor.app.messages.presentation.ConversationViewModel
import com.zalrotor.app.messages.presentation.MessageListViewModel
import com.zalrotor.app.navigation.ZalrotorRoute
import com.zalrotor.app.pribeRex.presentation.AddNeededPostViewModel
import com.zalrotor.app.userAddress.AddressBookViewModel
import com.zalrotor.app.userProfile.EditProfileViewModel
import internet_connectivity.ConnectivityMonitor
import internet_connectivity.NetworkStateCallback
import app.state.DeepLinkResult
import gridstate.GridScrollStateProvider
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import app.community.presentation.ScrollStateProvider
import app.authentication.presentation.ValidationValid
import profile.ErrorState
import profile.NgumiSnackbarIdle
import profile.NgumiSnackbarLoading
import validation.validatePhoneNumber

suspend fun LazyStaggeredGridState.observeGridScroll(viewModel: CategoryViewModel) {
    // snapshotFlow re-reads the provider whenever the grid state it reads changes, and
    // distinctUntilChanged keeps repeated values away from the collector. The collect call
    // suspends for as long as the caller's scope lives.
    snapshotFlow(GridScrollStateProvider(this, 12))
        .distinctUntilChanged()
        .collect(ScrollPositionCollector(viewModel, 0))
}

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
suspend fun ThreePaneScaffoldNavigator<String>.openProductDetail(product: ProductSummary) {
    // The product id becomes the content key of the Detail pane.
    navigateTo(ListDetailPaneScaffoldRole.Detail, product.id)
}

suspend fun LazyListState.observeListScroll(viewModel: CategoryViewModel) {
    // Works like observeGridScroll, but with a list state, its own provider and a different
    // collector argument.
    snapshotFlow(ScrollStateProvider(this, 7))
        .distinctUntilChanged()
        .collect(ScrollPositionCollector(viewModel, 1))
}

suspend fun CategoryViewModel.checkDominantFacet(query: String) {
    val result = productRepository.getCategoryFacets(query)
    result.onSuccess { facets ->
        val facet = facets.firstOrNull()
        // Suggest the top facet when it covers more than half of the products.
        if (facet != null && facet.count.toDouble() / totalProducts > 0.5) {
            _state.update { it.copy(dominantFacet = facet) }
        }
    }
}

suspend fun ConversationViewModel.sendImage(imageUri: Uri) {
    // The previous error is cleared so that a stale message is not shown while the new image
    // uploads.
    _uiState.update { it.copy(isSending = true, error = null) }

    val result = chatRepository.sendImageMessage(imageUri, conversationId)
    result.onSuccess {
        _uiState.update { it.copy(isSending = false) }
    }
    // isSending is reset in both the success and the failure branch. The exception's own message
    // is preferred over the fallback text.
    result.exceptionOrNull()?.let { exception ->
        _uiState.update {
            it.copy(isSending = false, error = exception.message ?: "Failed to send image. Please try again.")
        }
    }
}

suspend fun ConversationViewModel.resendMessage(message: Message) {
    // Only a failure changes the state, and isSending is not touched here.
    val result = chatRepository.resendMessage(message.id, message.conversationId, message.content)
    result.exceptionOrNull()?.let { exception ->
        _uiState.update { it.copy(error = exception.message ?: "Failed to resend message") }
    }
}

suspend fun ConversationViewModel.sendTextMessage(text: String) {
    // Clear the input while the message is being sent.
    _uiState.update { it.copy(inputText = "", isSending = true) }

    val result = chatRepository.sendMessage(conversationId, text)
    result.onSuccess {
        _uiState.update { it.copy(isSending = false) }
    }
    if (result.exceptionOrNull() != null) {
        _uiState.update { it.copy(isSending = false, error = "Failed to send") }
    }
}

suspend fun MessageListViewModel.observeNavigationEvents(onNavigate: (String) -> Unit) {
    // onScreenOpened runs before collection starts, then each navigation event string is passed on
    // in order.
    onScreenOpened()
    navigationEvents.collect { event -> onNavigate(event) }
}

suspend fun AddressBookViewModel.deleteAddress(addressId: String) {
    // Mark the address as being deleted.
    _uiState.update {
        it.copy(deletingAddressId = addressId, error = null)
    }

    val result = userRepository.deleteAddress(addressId)

    result.onSuccess {
        // The state is read again after the delete returns, so the filter works on the list as it
        // is now.
        val currentResult = _uiState.value.addressesResult
        // Drop the deleted address from the loaded list, or reload when nothing is loaded yet.
        if (currentResult is AddressesLoaded) {
            // The list is filtered by id and the marker is cleared in the same update. This means
            // the UI never sees the address gone while it is still marked as deleting.
            _uiState.update { state -> state.copy(addressesResult = AddressesLoaded(currentResult.items.filter { address -> address.id != addressId }), deletingAddressId = null) }
        } else {
            loadAddresses()
        }
    }
    val exception = result.exceptionOrNull()
    exception?.let { error ->
        _uiState.update {
            it.copy(deletingAddressId = null, error = "Failed to delete address: ${error.message}")
        }
    }
}

suspend fun InviteViewModel.joinTeam(inviteCode: String) {
    val result = sellerRepository.acceptTeamInvite(inviteCode)
    result.onSuccess {
        // The outcome is published through resultManager. A failure carries the exception message,
        // or a fallback that mentions an invalid or expired invitation.
        resultManager.resultState.value = DeepLinkResult.InviteAccepted()
    }
    result.exceptionOrNull()?.let { exception ->
        resultManager.resultState.value = DeepLinkResult.InvalidOrExpired(
            exception.message ?: "Failed to join team. The invitation may be invalid or expired."
        )
    }
}

suspend fun CommunityViewModel.observeAuthPrompt(isShowingAuthPrompt: MutableState<Boolean>) {
    // Listen for one-time events from the ViewModel to show the auth prompt.
    showAuthPrompt.collect { isShowing ->
        isShowingAuthPrompt.value = isShowing
    }
}

suspend fun AuthenticationViewModel.observeToastEvents(context: Context) {
    // One short toast is shown per message, so the given context must stay valid for as long as
    // this collects.
    toastEvents.collect { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
}

suspend fun EditProfileViewModel.verifyPhoneCode(code: String) {
    // Loading is set before validation, so an invalid number goes from loading straight to an
    // error without calling the repository.
    _uiState.update { it.copy(saveState = NgumiSnackbarLoading) }
    // The stored newPhone is validated again, and its formatted number is what gets sent.
    val phoneE164 = when (val validation = validatePhoneNumber(_uiState.value.newPhone)) {
        is ValidationValid -> validation.formattedNumber
        else -> {
            _uiState.update { it.copy(saveState = ErrorState("Invalid phone number format.")) }
            return
        }
    }

    val result = userRepository.verifyCode(phoneE164, code)
    result.onSuccess { updatedUser ->
        _uiState.update {
            it.copy(
                phone = updatedUser.phone,
                saveState = NgumiSnackbarIdle,
                isLoading = false,
                initialUser = updatedUser
            )
        }
    }
    if (result.exceptionOrNull() != null) {
        // The error text comes from the state's existing errorMessage, not from the exception. The
        // fixed text is used only when errorMessage is null.
        _uiState.update { it.copy(saveState = ErrorState(it.errorMessage ?: "Failed to verify code.")) }
    }
}

suspend fun MainActivity.handleInviteLink(link: String) {
    // Wait for the authentication state to be resolved before accepting the invite.
    authenticationViewModel.appUiState
        .first { it }
    inviteViewModel.acceptInvite(link)
}

suspend fun MainActivity.observeDeepLinkResults(snackbarHostState: SnackbarHostState) {
    // Any result other than InvalidOrExpired gets the success text. showSnackbar suspends until
    // the snackbar is dismissed, so later results wait their turn.
    mainViewModel.deepLinkResultFlow.collect { result ->
        val message = when (result) {
            is DeepLinkResult.InvalidOrExpired -> result.message
            else -> "Successfully joined the team!"
        }

        snackbarHostState.showSnackbar(message = message)
    }
}

suspend fun MainViewModel.emitDeepLinkRoute(route: ZalrotorRoute) {
    _deepLinkRoute.emit(route)
}

suspend fun AboutViewModel.loadSupportContact() {
    // runCatching absorbs any failure in the query or the decoding. The row whose key equals
    // support_contact is selected, and its "value" JSON is decoded into SupportContact. If there
    // is no row, no value, or a failure, _supportContact keeps its old value.
    runCatching {
        supabase.from("app_configurations")
            .select(columns = Columns.ALL) {
                filter {
                    eq("key", "support_contact")
                }
            }.decodeList<JsonObject>()
            .firstOrNull()
            ?.get("value")
            ?.let { Json.decodeFromJsonElement<SupportContact>(it) }
    }.onSuccess { contact ->
        if (contact != null) {
            _supportContact.value = contact
        }
    }
}

suspend fun AccountsViewModel.refreshUserStatus() {
    // Attempt a live network refresh.
    userRepository.refreshStatus()
        .onSuccess { freshStatus ->
            dataStore.saveStatus(freshStatus)
        }
        .onFailure { error ->
            // Without a fresh status the app keeps using the last known cached status.
            Log.e(tag, "Network refresh FAILED. App will use cached status.", error)
        }
}

suspend fun ConnectivityMonitor.observeNetworkState(producer: ProducerScope<Boolean>) {
    // The callback sends network changes into the producer's channel.
    val networkCallback = NetworkStateCallback(producer)
    connectivityManager.registerDefaultNetworkCallback(networkCallback)
    // awaitClose suspends until the channel closes, then unregisters the callback so the
    // registration does not outlive the flow.
    producer.awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }
}

suspend fun FocusRequester.requestFocusDelayed(keyboardController: SoftwareKeyboardController?) {
    // Focus and the keyboard request happen only after a 500 ms pause. When keyboardController is
    // null, only focus is requested.
    delay(500L)
    requestFocus()
    keyboardController?.show()
}

suspend fun AddNeededPostViewModel.initialize() {
    // The finally block clears isLoading on every exit path, including a thrown exception.
    _uiState.update { it.copy(isLoading = true, error = null) }
    try {
        // A failed status refresh stores null rather than stopping initialization.
        _userStatus.value = userRepository.refreshStatus().getOrNull()

        // Restore a saved draft; without one, prefill the location from the user's profile.
        val draft = withTimeoutOrNull(1000L) { dataStore.getNeededDraft() }
        if (draft != null) {
            _uiState.update {
                it.copy(
                    itemName = draft.itemName,
                    description = draft.description,
                    budgetMin = draft.budgetMin,
                    budgetMax = draft.budgetMax,
                    timelineDays = draft.timelineDays,
                    county = draft.county,
                    area = draft.area,
                    selectedMainCategoryId = draft.selectedMainCategoryId
                )
            }
            // Subcategories are loaded only when the draft had a main category selected.
            draft.selectedMainCategoryId?.let { loadSubcategories(it) }
        } else {
            val user = withTimeoutOrNull(1000L) { userRepository.getCurrentUser() }
            if (user != null) {
                _uiState.update {
                    it.copy(
                        county = user.county?.takeUnless { county -> county.isBlank() } ?: "",
                        area = user.area?.takeUnless { area -> area.isBlank() } ?: ""
                    )
                }
            }
        }

        // Main categories load whether or not a draft was found.
        val result = neededRepository.getMainCategories(universeKey)
        result.onSuccess { categories ->
            _uiState.update { it.copy(mainCategories = categories) }
        }
        if (result.exceptionOrNull() != null) {
            _uiState.update { it.copy(error = "Failed to load categories.") }
        }
    } catch (e: Exception) {
        Log.e("AddNeededPostVM", "Initialization failed", e)
        _uiState.update { it.copy(error = "Connection timeout. Please retry.") }
    } finally {
        _uiState.update { it.copy(isLoading = false) }
    }
}
