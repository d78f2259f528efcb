/*
 * Keeps the accounts screen state in one StateFlow. It builds that state from the data store's
 * saved user, account preferences and active seller account id, plus the user's status and
 * specializations fetched from the repository. On creation a collector refetches the status
 * whenever the saved user id changes and rewrites the state on every data-store change.
 * loadUserContextAndSpecializations runs one more collector at a time for a reload. Query methods
 * read the current userContext snapshot, and action methods write preferences or the active
 * account id back to the data store, which the collectors then fold into the state.
 */
package com.zalrotor.app.accounts

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrotor.app.dataStore.ZalrotorDataStore
import com.zalrotor.app.user.UserRepository
import com.zalrotor.app.user.UserStatus
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

@HiltViewModel
class AccountsViewModel @Inject constructor(
    private val dataStore: ZalrotorDataStore,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Both collectors and the selection handlers write this flow through update, so a concurrent
     * writer keeps the other's fields instead of overwriting the whole state.
     */
    private val _uiState = MutableStateFlow(AccountsUiState())
    val uiState: StateFlow<AccountsUiState> = _uiState.asStateFlow()

    /**
     * Starts the per-user collector as soon as the view model is built, so the state follows the
     * saved user without any call from the UI.
     */
    init {
        observeUserContext()
    }

    /**
     * Tracks only the reload coroutine; the collector started by observeUserContext is never
     * stored here and keeps running alongside it.
     */
    private var loadJob: Job? = null

    fun loadUserContextAndSpecializations(forceRefresh: Boolean = false) {
        // A new load replaces the last one's collector rather than adding a second.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clearing error at the start means a stale message disappears as soon as a reload
            // begins.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // The status fetched below belongs to the user saved now.
            val loadedUserId = dataStore.savedUserFlow.first()?.id

            // The two fetches run one after the other, not in parallel.
            val statusResult = userRepository.getMyCurrentStatus()
            val specializationsResult = userRepository.getAllSpecializations()

            // Either failure yields the same generic message and no collector is started, so the
            // fields loaded earlier stay in state.
            if (statusResult.isFailure || specializationsResult.isFailure) {
                _uiState.update { it.copy(isLoading = false, error = "Failed to load account data.") }
                return@launch
            }

            // getOrThrow cannot throw here because both results were checked for failure just
            // above.
            val userStatus = statusResult.getOrThrow()
            val specializations = specializationsResult.getOrThrow()

            // collect() keeps rewriting state from the status and specializations fetched above as
            // the data-store values change, until the saved user changes (the collector started in
            // init then follows the new user), the next load, or viewModelScope cancels it.
            combine(
                dataStore.accountPreferencesFlow,
                dataStore.activeSellerAccountIdFlow,
                dataStore.savedUserFlow
            ) { preferences, activeSellerAccountId, user ->
                if (user?.id != loadedUserId) return@combine false

                // This writes the same fields as the collector in observeUserContext, so whichever
                // collector runs last decides the published state.
                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        allSpecializations = specializations,
                        preferences = preferences ?: AccountPreferences(),
                        userContext = UserContext(
                            activeContext = determineActiveContext(userStatus, activeSellerAccountId),
                            preferences = preferences ?: AccountPreferences(),
                            status = userStatus
                        ),
                        currentUser = user,
                        error = null
                    )
                }
                // Returning true keeps takeWhile open, and the first false ends the flow, so a
                // user switch stops this collector for good rather than pausing it.
                true
            }.takeWhile { it }.collect()
        }
    }

    /**
     * For a workspace context it returns that workspace's seller limits. For the personal context
     * it follows the default universe: default "mechanic" returns status.mechanicLimits, and any
     * key other than "technician" or "mechanic" falls back to the workspace whose role is
     * "Personal", or null if there is none.
     */
    fun getActiveLimits(): JsonObject? {
        val context = _uiState.value.userContext ?: return null
        return when (val ctx = context.activeContext) {
            is ActiveContext.Workspace -> ctx.details.sellerLimits
            is ActiveContext.Personal -> {
                if (context.preferences.defaultUniverseKey == "technician") {
                    context.status.technicianLimits
                } else if (context.preferences.defaultUniverseKey == "mechanic") {
                    context.status.mechanicLimits
                } else {
                    context.status.workspaces.firstOrNull { it.userRole == "Personal" }?.sellerLimits
                }
            }
        }
    }

    /**
     * Missing limits, or a missing or non-integer "total_products", both count as unlimited. With
     * a maximum of 10, a count of 10 gives success(false) and 9 gives success(true), while a
     * failed count fetch is passed on as a failure.
     */
    suspend fun canUploadProduct(): Result<Boolean> {
        val limitsJson = getActiveLimits()
        if (limitsJson == null) return Result.success(true)
        val maxProducts = limitsJson["total_products"]?.jsonPrimitive?.intOrNull
        if (maxProducts == null) return Result.success(true)

        val currentCountResult = userRepository.getMyActiveProductCount()
        return currentCountResult.map { currentCount -> currentCount < maxProducts }
    }

    /**
     * This and the next two checks return false until a state with a userContext has been
     * published.
     */
    fun isTechnician(): Boolean {
        val context = _uiState.value.userContext ?: return false
        return context.status.isTechnician
    }

    fun isMechanic(): Boolean {
        val context = _uiState.value.userContext ?: return false
        return context.status.isMechanic
    }

    fun isRegisteredSeller(): Boolean {
        val context = _uiState.value.userContext ?: return false
        return context.status.isSeller
    }

    /**
     * Reads the saved preferences, not transientSpecialization, so a pick not yet saved from the
     * sheet is not reflected here.
     */
    fun getSelectedSpecialization(universeKey: String): String? {
        return _uiState.value.userContext?.preferences?.selectedSpecializations?.get(universeKey)
    }

    /**
     * Only "technician" and "mechanic" carry tiers; any other key, or no context yet, gives null.
     */
    fun getTierForUniverse(universeKey: String): String? {
        val context = _uiState.value.userContext ?: return null
        return when (universeKey) {
            "technician" -> context.status.technicianTier
            "mechanic" -> context.status.mechanicTier
            else -> null
        }
    }

    /**
     * The new id reaches the state only through activeSellerAccountIdFlow, where
     * determineActiveContext resolves it.
     */
    fun switchActiveWorkspace(newAccountId: String) {
        viewModelScope.launch {
            // The personal account's id is stored as it is, so it resolves to the personal context;
            // null stays for no chosen workspace.
            dataStore.setActiveSellerAccountId(newAccountId)
        }
    }

    /**
     * Seeds the transient pick from the saved preferences, so the sheet opens on the
     * specialization already saved for this type, or on null when there is none.
     */
    fun onAccountTypeSelected(accountType: AccountType) {
        val currentSpecialization = _uiState.value.preferences.selectedSpecializations[accountType.key]
        _uiState.update {
            it.copy(
                selectedAccountType = accountType,
                transientSpecialization = currentSpecialization
            )
        }
    }

    /**
     * Changes only the state; nothing is saved until onEnableShortcut, onSetAsDefault or
     * onUpdateSpecialization runs.
     */
    fun onSpecializationSelected(specializationKey: String) {
        _uiState.update {
            it.copy(transientSpecialization = specializationKey)
        }
    }

    /**
     * A blank or missing pick saves nothing. Otherwise it adds the universe to the enabled keys
     * and maps it to the pick, leaving the default universe as it is.
     */
    fun onEnableShortcut() {
        viewModelScope.launch {
            val universeKey = _uiState.value.selectedAccountType.key
            val specKey = _uiState.value.transientSpecialization
            if (specKey.isNullOrBlank()) return@launch

            val currentPrefs = _uiState.value.preferences
            val newUniverses = currentPrefs.enabledUniverseKeys + universeKey
            val newSpecs = currentPrefs.selectedSpecializations.toMutableMap().apply { put(universeKey, specKey) }

            dataStore.savePreferences(
                currentPrefs.copy(enabledUniverseKeys = newUniverses, selectedSpecializations = newSpecs)
            )
        }
    }

    /**
     * Saves the same changes as onEnableShortcut and also makes the selected universe the default.
     */
    fun onSetAsDefault() {
        viewModelScope.launch {
            val universeKey = _uiState.value.selectedAccountType.key
            val specKey = _uiState.value.transientSpecialization
            if (specKey.isNullOrBlank()) return@launch

            val currentPrefs = _uiState.value.preferences
            val newUniverses = currentPrefs.enabledUniverseKeys + universeKey
            val newSpecs = currentPrefs.selectedSpecializations.toMutableMap().apply { put(universeKey, specKey) }

            dataStore.savePreferences(
                currentPrefs.copy(
                    enabledUniverseKeys = newUniverses,
                    defaultUniverseKey = universeKey,
                    selectedSpecializations = newSpecs
                )
            )
        }
    }

    /**
     * Makes this universe the default (and enables its shortcut), keeping whatever specialization is saved for it:
     * the home's market sheet, where a market such as "seller" has none.
     */
    fun setDefaultMarket(universeKey: String) {
        viewModelScope.launch {
            // Unlike onSetAsDefault, it needs no transient pick and leaves selectedSpecializations
            // untouched.
            val currentPrefs = _uiState.value.preferences
            dataStore.savePreferences(
                currentPrefs.copy(enabledUniverseKeys = currentPrefs.enabledUniverseKeys + universeKey, defaultUniverseKey = universeKey)
            )
        }
    }

    /**
     * Rewrites only the specialization of the selected universe; the enabled universes and the
     * default stay as they are.
     */
    fun onUpdateSpecialization() {
        viewModelScope.launch {
            val universeKey = _uiState.value.selectedAccountType.key
            val specKey = _uiState.value.transientSpecialization
            if (specKey.isNullOrBlank()) return@launch

            val currentPrefs = _uiState.value.preferences
            val newSpecs = currentPrefs.selectedSpecializations.toMutableMap().apply { put(universeKey, specKey) }

            dataStore.savePreferences(
                currentPrefs.copy(selectedSpecializations = newSpecs)
            )
        }
    }

    /**
     * "public" serves as the default once the default is cleared, and onDisableAccount falls back
     * to the same key.
     */
    fun onClearDefault() {
        viewModelScope.launch {
            dataStore.savePreferences(
                _uiState.value.preferences.copy(defaultUniverseKey = "public")
            )
        }
    }

    fun onDisableAccount() {
        viewModelScope.launch {
            val universeKey = _uiState.value.selectedAccountType.key
            // The "public" universe can never be disabled.
            if (universeKey == "public") return@launch

            val currentPrefs = _uiState.value.preferences
            // If the disabled universe was the default, the default falls back to "public".
            // Disabling "mechanic" while it is the default saves the enabled keys without it and
            // "public" as the default.
            val newUniverses = currentPrefs.enabledUniverseKeys - universeKey

            dataStore.savePreferences(
                currentPrefs.copy(
                    enabledUniverseKeys = newUniverses,
                    defaultUniverseKey = if (currentPrefs.defaultUniverseKey == universeKey) "public" else currentPrefs.defaultUniverseKey
                )
            )
        }
    }

    fun onToggleShopToShopShortcut() {
        viewModelScope.launch {
            // Flips the flag in state first and saves that result, so the toggle shows at once;
            // the saved value then returns through accountPreferencesFlow.
            val newPrefs = _uiState.updateAndGet {
                it.copy(preferences = it.preferences.copy(isShopToShopShortcutEnabled = !it.preferences.isShopToShopShortcutEnabled))
            }.preferences
            dataStore.savePreferences(
                newPrefs
            )
        }
    }

    private fun observeUserContext() {
        viewModelScope.launch {

            // Comparing only ids means changes to the same user's record don't refetch the status,
            // and transformLatest cancels a fetch still in flight when a different user arrives.
            // Specializations are fetched once, when this collector starts, not once per user.
            val userStatusFlow = dataStore.savedUserFlow
                .distinctUntilChanged { old, new -> old?.id == new?.id }
                .transformLatest { user ->
                    emit(Result.success(null)) // Clear previous data while fetching

                    if (user == null) {
                        emit(Result.success(UserStatus())) // Fallback to empty status for logged-out users
                        return@transformLatest
                    }

                    val remoteResult = userRepository.getMyCurrentStatus()

                    // Directly emit remote result
                    emit(remoteResult)
                }
                .combine(userRepository.getAllSpecializations().let { specs ->
                    // Convert specifications to a flow so it can be combined gracefully
                    kotlinx.coroutines.flow.flowOf(specs.getOrNull() ?: emptyList())
                }) { statusResult, specializations ->
                    Pair(statusResult, specializations)
                }

            // Combine with remaining local state flows
            combine(
                dataStore.accountPreferencesFlow,
                dataStore.activeSellerAccountIdFlow,
                dataStore.savedUserFlow,
                userStatusFlow
            ) { preferences, activeSellerAccountId, user, (statusResult, specializations) ->
                val userStatus = statusResult.getOrNull() ?: UserStatus()

                // The null placeholder maps to UserStatus(), so during a fetch the state shows an
                // empty status with no error. A failed fetch publishes its exception message as
                // the error.
                _uiState.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        allSpecializations = specializations,
                        preferences = preferences ?: AccountPreferences(),
                        userContext = UserContext(
                            activeContext = determineActiveContext(userStatus, activeSellerAccountId),
                            preferences = preferences ?: AccountPreferences(),
                            status = userStatus
                        ),
                        currentUser = user,
                        error = statusResult.exceptionOrNull()?.message
                    )
                }
            }.collect()
        }
    }

    /**
     * The workspace whose id matches wins, then the first non-Personal one, then the first of all.
     * With workspaces [Personal, Shop] and a null id, Shop is chosen and gives Workspace. A match
     * that is Personal, a list of only Personal, or no workspaces at all gives Personal.
     */
    private fun determineActiveContext(userStatus: UserStatus, activeSellerAccountId: String?): ActiveContext {
        val activeWorkspace = userStatus.workspaces.firstOrNull { it.workspaceId == activeSellerAccountId }
            ?: userStatus.workspaces.firstOrNull { it.userRole != "Personal" }
            ?: userStatus.workspaces.firstOrNull()

        return if (activeWorkspace != null && activeWorkspace.userRole != "Personal") {
            ActiveContext.Workspace(activeWorkspace)
        } else {
            ActiveContext.Personal
        }
    }
}
