package com.zalrotor.app.authentication

import com.zalrotor.app.messages.data.messageRemoteMediator.MessageSyncContinuation
import prefs.SharedPrefsGate
import support.Failures

// Suspendable cleanup step; `kind` selects what is done with the captured object
// (UserRepositoryImpl, SharedPrefsGate or MessageSyncContinuation).
class SessionCleanupTask(
    private val kind: Int,
    private val captured: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = when (kind) {
        0 -> { // Wipes the locally stored chat data and user identity.
            val repo = captured as UserRepositoryImpl
            repo.productDatabase.chatDao().clearRemoteKeys()
            repo.productDatabase.chatDao().clearAllMessages()
            repo.productDatabase.chatDao().clearAllConversations()
            repo.productDatabase.userIdentityDao().clear()
            Unit
        }
        // Removes the given keys (or all keys) from the SharedPreferences, deletes the
        // preferences file once it is empty and then forgets the keys.
        1 -> {
            val g = captured as SharedPrefsGate
            // commit() writes synchronously and reports success, so the file check and key reset
            // below run only after the removal is persisted; null keys clears everything.
            if (g.prefs.value.edit()
                    .also { e -> g.keys?.let { for (k in it) e.remove(k) } ?: e.clear() }
                    .commit()
            ) {
                if (g.prefs.value.getAll().isEmpty()) g.prefsName?.let { g.context.deleteSharedPreferences(it) }
                // Only a mutable key set is emptied; a read-only set is left as is.
                g.keys?.let { (it as? MutableSet<String>)?.clear() }
                Unit
            } else {
                // On a failed commit the keys stay intact and null is returned instead of Unit.
                Failures.fail("Unable to delete migrated keys from SharedPreferences.")
                null
            }
        }
        else -> (captured as MessageSyncContinuation).invoke()
    }
}
