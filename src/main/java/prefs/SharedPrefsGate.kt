/*
 * Gates an instance on two checks in order: the structure call must accept it, and then the named
 * SharedPreferences file must hold one of the listed keys, or any entry at all when keys is null.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.checkout.ui.MultiCaseSuspendLambda
import app.coroutines4.DrawerEffect
import productdetail.OpenLinkAction

class SharedPrefsGate(
    val context: Context,
    val prefsName: String,
    keyNames: Set<String>,
    val structure: DrawerEffect,
    val lock: MultiCaseSuspendLambda,
) {
    /**
     * Opened lazily, so the file is read only once an instance passes the structure check.
     */
    val prefs: Lazy<SharedPreferences> =
        lazy(OpenLinkAction(context, prefsName))

    // The ALL_KEYS marker means any stored preference counts instead of a fixed key list.
    val keys = if (keyNames === ALL_KEYS) null else keyNames.toSet()

    suspend fun isSatisfied(instance: Any?): Boolean {
        if (!structure.invoke(instance)) {
            return false
        }
        return keys?.any(prefs.value::contains) ?: prefs.value.all.isNotEmpty()
    }
}
