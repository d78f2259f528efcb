package com.zalrotor.app.dataStore

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.account.theme.ThemeMode
import com.zalrotor.app.accounts_management.AccountPreferences
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.listing_screen.listing_screen.ProductDraft
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * DataStore for persisting user preferences & authentication state.
 * Uses JSON serialization to store complex objects.
 */
class ZalrotorDataStore(
    private val context: Context,
    private val json: Json
) {

    /**
     * This file name is where every key below is stored. Renaming it starts from an empty store.
     */
    private val Context.dataStore by preferencesDataStore("zalrotor_user_preferences")

    // --- KEYS ---
    private object Keys {
        // Authentication
        val TOKEN = stringPreferencesKey("auth_token")
        val USER_STATUS = stringPreferencesKey("user_status")

        // User Preferences
        val PREFERENCES = stringPreferencesKey("account_preferences")

        // Drafts
        val PRODUCT_DRAFT = stringPreferencesKey("product_draft")
        val NEEDED_DRAFT = stringPreferencesKey("needed_draft")
        val DRAFT_ID = stringPreferencesKey("draft_id")

        // Appearance
        val THEME_MODE = stringPreferencesKey("app_theme_mode")
    }

    // --- FLOWS ---

    // A missing or unknown stored name falls back to DARK.
    val themeMode = context.dataStore.data.map { prefs ->
        ThemeMode.entries.find { it.name == prefs[Keys.THEME_MODE]?.trim()?.uppercase() } ?: ThemeMode.DARK
    }

    val userStatusFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.USER_STATUS]?.let { json.decodeFromString(UserStatus.serializer(), it) }
    }

    // Seller flag taken from the persisted UserStatus
    val sellerStatusFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.USER_STATUS]?.let { json.decodeFromString(UserStatus.serializer(), it).isSeller } ?: false
    }.distinctUntilChanged()

    /**
     * A malformed value throws here, while the draft flows below read it as null.
     */
    val accountPreferencesFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PREFERENCES]?.let { json.decodeFromString(AccountPreferences.serializer(), it) }
    }.distinctUntilChanged()

    val productDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PRODUCT_DRAFT]?.let { runCatching { json.decodeFromString(ProductDraft.serializer(), it) }.getOrNull() }
    }.distinctUntilChanged()

    val tokenFlow = context.dataStore.data.map { prefs -> prefs[Keys.TOKEN] }
        .distinctUntilChanged()

    val neededDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.NEEDED_DRAFT]?.let { runCatching { json.decodeFromString(NeededDraft.serializer(), it) }.getOrNull() }
    }

    val hasProductDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.PRODUCT_DRAFT]?.let { runCatching { json.decodeFromString(ProductDraft.serializer(), it) }.getOrNull() } != null
    }

    val hasNeededDraftFlow = context.dataStore.data.map { prefs ->
        prefs[Keys.NEEDED_DRAFT]?.let { runCatching { json.decodeFromString(NeededDraft.serializer(), it) }.getOrNull() } != null
    }.distinctUntilChanged()

    val draftIdFlow = context.dataStore.data.map { prefs -> prefs[Keys.DRAFT_ID] }
        .distinctUntilChanged()

    /**
     * This only checks that a token is present and ignores its content.
     */
    fun isLoggedInFlow() = context.dataStore.data.map { prefs -> prefs[Keys.TOKEN] != null }

    // --- SAVE METHODS ---

    suspend fun saveUserStatus(status: UserStatus) {
        // Failures are logged and swallowed, so the caller is never told the save failed.
        try {
            val jsonString = json.encodeToString(UserStatus.serializer(), status)
            context.dataStore.edit { it[Keys.USER_STATUS] = jsonString }
            Log.d("ZalrotorDataStore", "UserStatus persisted to Disk: isSeller=${status.isSeller}")
        } catch (e: Exception) {
            Log.e("ZalrotorDataStore", "Failed to persist UserStatus", e)
        }
    }

    suspend fun setThemeMode(mode: ThemeMode) {
        context.dataStore.edit { it[Keys.THEME_MODE] = mode.name }
    }

    suspend fun saveToken(token: String) {
        context.dataStore.edit { it[Keys.TOKEN] = token }
    }

    suspend fun clearPreferences() {
        // Removes every key, including the token, so isLoggedInFlow turns false.
        context.dataStore.edit { it.clear() }
    }

    suspend fun savePreferences(preferences: AccountPreferences) {
        context.dataStore.edit { it[Keys.PREFERENCES] = json.encodeToString(AccountPreferences.serializer(), preferences) }
    }

    suspend fun saveDraft(draft: ProductDraft) {
        context.dataStore.edit { it[Keys.PRODUCT_DRAFT] = json.encodeToString(ProductDraft.serializer(), draft) }
    }

    suspend fun clearDrafts() {
        // All three draft keys are removed in one transaction, so the draft ID is never left
        // without its drafts.
        context.dataStore.edit { prefs ->
            prefs.remove(Keys.PRODUCT_DRAFT)
            prefs.remove(Keys.NEEDED_DRAFT)
            prefs.remove(Keys.DRAFT_ID)
        }
    }

    // Reads the stored UserStatus JSON inside an edit transaction
    suspend fun readUserStatus(): String? {
        var status: String? = null
        // This edit only reads and changes nothing. Because it runs inside the write transaction,
        // it sees the latest committed value.
        context.dataStore.edit { prefs ->
            status = prefs[Keys.USER_STATUS]
        }
        return status
    }
}
