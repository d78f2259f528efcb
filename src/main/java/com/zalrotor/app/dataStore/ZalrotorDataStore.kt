/*
 * Keeps session, draft, appearance, search and game-score data in one Preferences DataStore file.
 * Each read is a Flow mapped from the store's data stream and each write is a suspend `edit`
 * transaction. Objects such as users, statuses, preferences and drafts are held as JSON strings
 * written with the injected `Json`. Drafts, the saved user and recent searches read as null or
 * empty when their JSON fails to decode. `UserStatus` and `AccountPreferences` are decoded without
 * a catch, so a bad value throws in the collecting coroutine. A key with no stored value falls
 * back to null, false, 0 or DARK.
 */
package com.zalrotor.app.dataStore

import javax.inject.Inject

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.account.theme.ThemeMode
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.model.ZalrotorUser
import com.zalrotor.app.listing_screen.listing_screen.ProductDraft
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * DataStore for persisting user preferences & authentication state.
 * Uses JSON serialization to store complex objects.
 */
class ZalrotorDataStore @Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val json: Json
) {

    /**
     * Every key in this class lives in this one file, so `clear()` and `clearPreferences()` act on
     * session, draft, theme and game-score keys together.
     */
    private val Context.dataStore by preferencesDataStore("zalrotor_user_preferences")

    // --- KEYS ---
    private object Keys {
        // Authentication
        val TOKEN = stringPreferencesKey("auth_token")
        // Holds `UserStatus` JSON, read by `userStatusFlow`, `sellerStatusFlow` and
        // `readUserStatus()`.
        val USER_STATUS = stringPreferencesKey("user_status")

        // User Preferences
        val PREFERENCES = stringPreferencesKey("account_preferences")

        // Drafts
        val PRODUCT_DRAFT = stringPreferencesKey("product_draft")
        // Written by `saveNeededDraft`, and removed by `clearDrafts` together with the product
        // draft and `DRAFT_ID`.
        val NEEDED_DRAFT = stringPreferencesKey("needed_draft")
        val DRAFT_ID = stringPreferencesKey("draft_id")

        // Appearance
        val THEME_MODE = stringPreferencesKey("app_theme_mode")

        // Search and home hints
        val RECENT_SEARCHES = stringPreferencesKey("recent_searches_json")
        // Read with a default of false, so private search is off until it is stored as true.
        val SEARCH_PRIVATE = booleanPreferencesKey("is_search_private")
        val HAS_SEEN_DARK_THEME_HOME_HINT = booleanPreferencesKey("has_seen_dark_theme_home_hint")
    }

    // --- SESSION (sign-in, verification, welcome, active workspace) ---
    private object SessionKeys {
        /**
         * Serialized `ZalrotorUser`, removed by `clearUserSession` in the same edit as
         * `Keys.TOKEN`.
         */
        val USER = stringPreferencesKey("saved_user")
        val PENDING_EMAIL = stringPreferencesKey("pending_verification_email")
        val ENTERED_UNVERIFIED = booleanPreferencesKey("user_entered_app_unverified_email")
        val HAS_SEEN_WELCOME = booleanPreferencesKey("has_seen_welcome")
        val ACTIVE_WORKSPACE_ID = stringPreferencesKey("active_workspace_id")
    }

    /**
     * An absent value and one that fails to decode both read as null.
     */
    val savedUserFlow = context.dataStore.data.map { prefs ->
        prefs[SessionKeys.USER]?.let { runCatching { json.decodeFromString(ZalrotorUser.serializer(), it) }.getOrNull() }
    }
    val pendingVerificationEmail = context.dataStore.data.map { it[SessionKeys.PENDING_EMAIL] }
    /**
     * An absent flag reads as false, and `clearUserEnteredAppWithUnverifiedEmail` also leads to
     * false.
     */
    val userEnteredAppWithUnverifiedEmail = context.dataStore.data.map { it[SessionKeys.ENTERED_UNVERIFIED] ?: false }
    val hasSeenWelcome = context.dataStore.data.map { it[SessionKeys.HAS_SEEN_WELCOME] ?: false }

    suspend fun saveUser(user: ZalrotorUser) {
        // Overwrites the whole stored user, so the caller must pass every field it wants kept.
        context.dataStore.edit { it[SessionKeys.USER] = json.encodeToString(ZalrotorUser.serializer(), user) }
    }
    /** The chosen seller workspace; null is the personal account. */
    val activeSellerAccountIdFlow = context.dataStore.data.map { it[SessionKeys.ACTIVE_WORKSPACE_ID] }
    suspend fun setActiveSellerAccountId(id: String?) {
        // Null removes the key instead of storing a value, so `activeSellerAccountIdFlow` emits
        // null again.
        context.dataStore.edit { if (id == null) it.remove(SessionKeys.ACTIVE_WORKSPACE_ID) else it[SessionKeys.ACTIVE_WORKSPACE_ID] = id }
    }
    suspend fun savePendingVerificationEmail(email: String) {
        context.dataStore.edit { it[SessionKeys.PENDING_EMAIL] = email }
    }
    suspend fun clearPendingVerificationEmail() {
        context.dataStore.edit { it.remove(SessionKeys.PENDING_EMAIL) }
    }
    suspend fun saveUserEnteredAppWithUnverifiedEmail(entered: Boolean) {
        context.dataStore.edit { it[SessionKeys.ENTERED_UNVERIFIED] = entered }
    }
    suspend fun clearUserEnteredAppWithUnverifiedEmail() {
        context.dataStore.edit { it.remove(SessionKeys.ENTERED_UNVERIFIED) }
    }
    suspend fun setHasSeenWelcome(seen: Boolean) {
        context.dataStore.edit { it[SessionKeys.HAS_SEEN_WELCOME] = seen }
    }
    /** Signs the user out on this device: the saved user and the token go. */
    suspend fun clearUserSession() {
        // Both keys go in one transaction, so `isLoggedInFlow()` turns false in the same emission
        // that the saved user vanishes.
        context.dataStore.edit { it.remove(SessionKeys.USER); it.remove(Keys.TOKEN) }
    }
    /** Everything in this store goes (UserRepositoryImpl.wipeIdentity) but the device's theme. */
    suspend fun clear() {
        context.dataStore.edit { prefs ->
            val theme = prefs[Keys.THEME_MODE]
            prefs.clear()
            theme?.let { prefs[Keys.THEME_MODE] = it }
        }
    }

    // --- GAME HIGH SCORES (each score is stored with its GameSecurity hash) ---
    private object GameKeys {
        /**
         * Scores are stored as ints and their hashes as separate string keys.
         */
        val HIGH_SCORE_2048 = androidx.datastore.preferences.core.intPreferencesKey("high_score_2048")
        val HIGH_SCORE_2048_HASH = stringPreferencesKey("high_score_2048_hash")
        val SNAKE_HIGH_SCORE = androidx.datastore.preferences.core.intPreferencesKey("snake_high_score")
        val SNAKE_HIGH_SCORE_HASH = stringPreferencesKey("snake_high_score_hash")
    }

    /**
     * Reads 0 when no score is stored, while the matching hash flow reads null.
     */
    val highScore2048 = context.dataStore.data.map { it[GameKeys.HIGH_SCORE_2048] ?: 0 }
    val highScore2048Hash = context.dataStore.data.map { it[GameKeys.HIGH_SCORE_2048_HASH] }
    /**
     * The score and its hash are saved in separate edits, so a collector can briefly see a new
     * score with the old hash.
     */
    suspend fun save2048HighScore(score: Int) {
        context.dataStore.edit { it[GameKeys.HIGH_SCORE_2048] = score }
    }
    suspend fun save2048HighScoreHash(hash: String) {
        context.dataStore.edit { it[GameKeys.HIGH_SCORE_2048_HASH] = hash }
    }
    val snakeHighScore = context.dataStore.data.map { it[GameKeys.SNAKE_HIGH_SCORE] ?: 0 }
    val snakeHighScoreHash = context.dataStore.data.map { it[GameKeys.SNAKE_HIGH_SCORE_HASH] }
    suspend fun saveSnakeHighScore(score: Int) {
        context.dataStore.edit { it[GameKeys.SNAKE_HIGH_SCORE] = score }
    }
    suspend fun saveSnakeHighScoreHash(hash: String) {
        context.dataStore.edit { it[GameKeys.SNAKE_HIGH_SCORE_HASH] = hash }
    }
    /** All preferences; Tetris reads its signed score (tetries.DataStoreConstants keys) from them. */
    val securePreferencesFlow = context.dataStore.data
    suspend fun saveSecureScore(score: Int, signature: Long) {
        // Score and signature are written in one transaction, so readers see them change together.
        context.dataStore.edit {
            it[com.zalrotor.app.advancedFeatures.games_and_tools.tetries.DataStoreConstants.SCORE] = score
            it[com.zalrotor.app.advancedFeatures.games_and_tools.tetries.DataStoreConstants.PRICE] = signature
        }
    }

    // --- FLOWS ---

    // A missing or unknown stored name falls back to DARK.
    val themeMode = context.dataStore.data.map { prefs ->
        ThemeMode.entries.find { it.name == prefs[Keys.THEME_MODE]?.trim()?.uppercase() } ?: ThemeMode.DARK
    }

    /**
     * Null when no status is stored. Unlike the draft flows, a value that fails to decode throws
     * instead of reading as null.
     */
    val userStatusFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.USER_STATUS]?.let { json.decodeFromString(UserStatus.serializer(), it) }
    }

    // Seller flag taken from the persisted UserStatus
    val sellerStatusFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.USER_STATUS]?.let { json.decodeFromString(UserStatus.serializer(), it).isSeller } ?: false
    }.distinctUntilChanged()

    /**
     * `distinctUntilChanged` compares decoded values with `equals`, so writes to other keys do not
     * re-emit an equal value.
     */
    val accountPreferencesFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PREFERENCES]?.let { json.decodeFromString(AccountPreferences.serializer(), it) }
    }.distinctUntilChanged()

    val productDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PRODUCT_DRAFT]?.let { runCatching { json.decodeFromString(ProductDraft.serializer(), it) }.getOrNull() }
    }.distinctUntilChanged()

    /**
     * Emits the raw stored token, or null once `clearUserSession`, `clear` or `clearPreferences`
     * removes it.
     */
    val tokenFlow = context.dataStore.data.map { prefs -> prefs[Keys.TOKEN] }
        .distinctUntilChanged()

    /**
     * Has no `distinctUntilChanged`, so it re-emits the same draft on every write to any key in
     * the store.
     */
    val neededDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.NEEDED_DRAFT]?.let { runCatching { json.decodeFromString(NeededDraft.serializer(), it) }.getOrNull() }
    }

    /**
     * True only when the stored product draft decodes, so an undecodable value counts as no draft.
     */
    val hasProductDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PRODUCT_DRAFT]?.let { runCatching { json.decodeFromString(ProductDraft.serializer(), it) }.getOrNull() } != null
    }

    /**
     * A saved draft whose fields are all defaults still decodes, so this stays true until
     * `clearDrafts` removes the key.
     */
    val hasNeededDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.NEEDED_DRAFT]?.let { runCatching { json.decodeFromString(NeededDraft.serializer(), it) }.getOrNull() } != null
    }.distinctUntilChanged()

    /**
     * Only `clearDrafts` touches this key here, and it then emits null.
     */
    val draftIdFlow = context.dataStore.data.map { prefs -> prefs[Keys.DRAFT_ID] }
        .distinctUntilChanged()

    // Newest first; a value that fails to decode reads as no recent searches.
    val recentSearchesFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.RECENT_SEARCHES]?.let { runCatching { json.decodeFromString<List<String>>(it) }.getOrNull() } ?: emptyList()
    }.distinctUntilChanged()

    /**
     * Defaults to false when unset.
     */
    val isSearchPrivateFlow = context.dataStore.data.map { prefs -> prefs[Keys.SEARCH_PRIVATE] ?: false }
        .distinctUntilChanged()

    /**
     * Builds a new Flow on each call, true whenever a token key is present, whatever its contents.
     */
    fun isLoggedInFlow() = context.dataStore.data.map { prefs -> prefs[Keys.TOKEN] != null }

    // The stored active community id; null when none is stored.
    fun getActiveCommunity() = context.dataStore.data.map { prefs -> prefs[stringPreferencesKey("active_community")] }

    // --- SAVE METHODS ---

    suspend fun saveUserStatus(status: UserStatus) {
        // Encoding and the disk write share one try.
        try {
            val jsonString = json.encodeToString(UserStatus.serializer(), status)
            context.dataStore.edit { it[Keys.USER_STATUS] = jsonString }
            Log.d("ZalrotorDataStore", "UserStatus persisted to Disk: isSeller=${status.isSeller}")
        } catch (e: Exception) {
            // Failures are only logged, so the caller cannot tell the status was not saved.
            Log.e("ZalrotorDataStore", "Failed to persist UserStatus", e)
        }
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        // Stored as the enum name. `themeMode` trims and uppercases it on read, so " light " would
        // also match LIGHT.
        context.dataStore.edit { it[Keys.THEME_MODE] = mode.name }
    }

    suspend fun saveToken(token: String) {
        // Replaces any earlier token.
        context.dataStore.edit { it[Keys.TOKEN] = token }
    }

    suspend fun clearPreferences() {
        // Unlike `clear()`, this also removes the stored theme, so `themeMode` falls back to DARK.
        context.dataStore.edit { it.clear() }
    }

    suspend fun savePreferences(preferences: AccountPreferences) {
        // Replaces the whole stored preferences object.
        context.dataStore.edit { it[Keys.PREFERENCES] = json.encodeToString(AccountPreferences.serializer(), preferences) }
    }

    suspend fun saveDraft(draft: ProductDraft) {
        // Overwrites the earlier product draft, so the store keeps at most one.
        context.dataStore.edit { it[Keys.PRODUCT_DRAFT] = json.encodeToString(ProductDraft.serializer(), draft) }
    }

    suspend fun saveNeededDraft(draft: NeededDraft) {
        // Overwrites the earlier needed draft, so the store keeps at most one.
        context.dataStore.edit { it[Keys.NEEDED_DRAFT] = json.encodeToString(NeededDraft.serializer(), draft) }
    }

    suspend fun clearDrafts() {
        // All three draft keys go in one transaction, so the "has draft" flows and `draftIdFlow`
        // update together.
        context.dataStore.edit { prefs ->
            prefs.remove(Keys.PRODUCT_DRAFT)
            prefs.remove(Keys.NEEDED_DRAFT)
            prefs.remove(Keys.DRAFT_ID)
        }
    }

    /**
     * True the first time only: the hint is marked as seen in the same transaction that reads it.
     */
    suspend fun consumeDarkThemeHomeHint(): Boolean {
        // Set inside the transaction and returned after it finishes.
        var firstTime = false
        context.dataStore.edit { prefs ->
            firstTime = prefs[Keys.HAS_SEEN_DARK_THEME_HOME_HINT] != true
            prefs[Keys.HAS_SEEN_DARK_THEME_HOME_HINT] = true
        }
        return firstTime
    }

    // Reads the stored UserStatus JSON inside an edit transaction
    suspend fun readUserStatus(): String? {
        // Captured inside `edit` so the read is ordered after any pending writes.
        var status: String? = null
        context.dataStore.edit { prefs ->
            status = prefs[Keys.USER_STATUS]
        }
        // Returns the raw JSON string rather than a decoded `UserStatus`, or null when none is
        // stored.
        return status
    }
}
