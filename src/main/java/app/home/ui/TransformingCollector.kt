/*
 * Turns each incoming value into a derived value and passes it to the wrapped collector co, with
 * the int mode chosen at construction picking the projection. Most branches cast e to the type
 * they expect, such as an identity entity, a UI state, sync intervals or a DataStore Preferences
 * snapshot, so a value of the wrong type throws before anything is emitted. Some branches replace
 * missing data with defaults, some drop nulls, and any mode outside 0 to 28 treats the value as a
 * Pair.
 */
package app.home.ui

import app.checkout.ui.CheckoutUiState
import app.auth.session.AppUiState
import app.search.ui.SearchUiState
import ui.LoadedState
import app.account.theme.ThemeMode
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.delivery.data.DeliveryRpcSchemaConfigurator
import com.zalrotor.app.messages.data.SyncIntervals
import datastore.PreferenceKeys

class TransformingCollector : FlowCollector<Any?> {
    /**
     * Fixed for the life of the instance; it selects one branch of emit for every value.
     */
    val mode: Int
    /**
     * Downstream collector; each incoming value produces at most one emit to it.
     */
    val co: FlowCollector<Any?>

    // The second argument is not used; this constructor always selects mode 7.
    constructor(co: FlowCollector<Any?>, transform: DeliveryRpcSchemaConfigurator) {
        mode = 7
        this.co = co
    }

    /**
     * Any int is accepted without a check; unknown values fall through to the Pair branch in emit.
     */
    constructor(co: FlowCollector<Any?>, mode: Int) {
        this.mode = mode
        this.co = co
    }

    override suspend fun emit(e: Any?) {
        when (mode) {
            // Modes 0, 1 and 2 behave the same. A null entity, null preferences, or a null or
            // empty key all give "public"; a key of "home" gives "home".
            0 -> {
                // This local shadows the field mode, so inside this branch mode means the emitted
                // string.
                var mode = "public"
                val it = e as UserIdentityEntity?
                if (it != null) {
                    val prefs = it.preferences
                    if (prefs != null) {
                        val key = prefs.defaultUniverseKey
                        if (!key.isNullOrEmpty()) {
                            mode = key
                        }
                    }
                }
                co.emit(mode)
            }
            1 -> {
                var mode = "public"
                val it = e as UserIdentityEntity?
                if (it != null) {
                    val prefs = it.preferences
                    if (prefs != null) {
                        val key = prefs.defaultUniverseKey
                        if (!key.isNullOrEmpty()) {
                            mode = key
                        }
                    }
                }
                co.emit(mode)
            }
            2 -> {
                var mode = "public"
                val it = e as UserIdentityEntity?
                if (it != null) {
                    val prefs = it.preferences
                    if (prefs != null) {
                        val key = prefs.defaultUniverseKey
                        if (!key.isNullOrEmpty()) {
                            mode = key
                        }
                    }
                }
                co.emit(mode)
            }
            3 -> {
                // Any value that is not a LoadedState yields an empty list; a LoadedState whose
                // items is not a List makes the cast throw.
                val list = if (e is LoadedState) e.items as List<*> else emptyList<Any?>()
                co.emit(list)
            }
            4 -> {
                // A non-null cast, so a null value throws instead of emitting.
                val address = (e as CheckoutUiState).address
                co.emit(address)
            }
            5 -> {
                // Mode 15 repeats this projection; a null entity throws here.
                val config = (e as UserIdentityEntity).status.contentConfig
                co.emit(config)
            }
            6 -> {
                // The nullable cast lets a null entity through, which yields a default
                // UserStatus().
                val status = (e as UserIdentityEntity?)?.status ?: UserStatus()
                co.emit(status)
            }
            7 -> {
                val ms = (e as SyncIntervals).presenceHeartbeatMs
                co.emit(ms)
            }
            8 -> {
                // A null value throws. 30000 passes through as 30000, while 0 or -5 becomes null.
                val ms = e as Long
                val v = if (ms > 0) ms else null
                co.emit(v)
            }
            9 -> {
                val status = (e as AppUiState).status
                co.emit(status)
            }
            10 -> {
                val query = (e as SearchUiState).query
                co.emit(query)
            }
            11 -> {
                // Only non-null values are forwarded, so nulls are filtered out rather than passed
                // downstream.
                if (e != null) {
                    co.emit(e!!)
                }
            }
            12 -> {
                // For example, "  abc " is emitted as "abc"; a null value makes the cast throw.
                val trimmed = (e as String).trim()
                co.emit(trimmed)
            }
            13 -> {
                val s = (e as UserIdentityEntity).status
                // mapOf keeps the insertion order technician, mechanic, seller for anyone
                // iterating the map.
                val map = mapOf(
                    Pair("technician", s.isTechnician),
                    Pair("mechanic", s.isMechanic),
                    Pair("seller", s.isSeller)
                )
                co.emit(map)
            }
            14 -> {
                val i = e as UserIdentityEntity
                // A workspace id is emitted only when the active workspace also has accountType
                // "business". Otherwise the value is null, including when there is no active
                // workspace.
                val wsId = i.status.workspaces.firstOrNull {
                    it.workspaceId == i.activeWorkspaceId && it.accountType == "business"
                }?.workspaceId
                co.emit(wsId)
            }
            15 -> {
                val cfg = (e as UserIdentityEntity).status.contentConfig
                co.emit(cfg)
            }
            16 -> {
                // High-score modes 16, 20 and 22 emit 0 for a missing key. Their signature modes
                // 17, 21 and 23 emit null instead.
                val sig = (e as Preferences).get(PreferenceKeys.game2048HighScore) ?: 0
                co.emit(sig)
            }
            17 -> {
                val sig = (e as Preferences).get(PreferenceKeys.game2048HighScoreSig)
                co.emit(sig)
            }
            18 -> {
                // The == true check maps both a missing key and a stored false to false. Mode 24
                // uses the same check.
                val sig = (e as Preferences).get(PreferenceKeys.hasSeenWelcome) == true
                co.emit(sig)
            }
            19 -> {
                val sig = (e as Preferences).get(PreferenceKeys.pendingVerificationEmail)
                co.emit(sig)
            }
            20 -> {
                val sig = (e as Preferences).get(PreferenceKeys.snakeHighScore) ?: 0
                co.emit(sig)
            }
            21 -> {
                val sig = (e as Preferences).get(PreferenceKeys.snakeHighScoreSig)
                co.emit(sig)
            }
            22 -> {
                val sig = (e as Preferences).get(PreferenceKeys.tetrisHighScore) ?: 0
                co.emit(sig)
            }
            23 -> {
                val sig = (e as Preferences).get(PreferenceKeys.tetrisHighScoreSig)
                co.emit(sig)
            }
            24 -> {
                val sig = (e as Preferences).get(PreferenceKeys.userEnteredAppUnverified) == true
                co.emit(sig)
            }
            25 -> {
                val sig = (e as Preferences).get(PreferenceKeys.activeSellerAccountId)
                co.emit(sig)
            }
            26 -> {
                val preferences = e as Preferences
                val preferenceKey = PreferenceKeys.appThemeMode
                val rawValue = preferences.get(preferenceKey)
                // The stored text is trimmed and uppercased before it is compared with the enum
                // names, so " dark" matches DARK. A missing or unknown value also falls back to
                // DARK.
                val mode = ThemeMode.entries.find { it.name == rawValue?.trim()?.uppercase() } ?: ThemeMode.DARK
                co.emit(mode)
            }
            27 -> {
                // The first listed case rethrows its b and the second emits its b. Three other
                // cases raise an error with a fixed message, and any other type throws
                // NoWhenBranchMatchedException.
                when (val state = e as r1.p0_2<*>) {
                    is r1.j0 -> throw state.b
                    is r1.d_2 -> co.emit(state.b)
                    is r1.g0, is r1.q0, is r1.i0 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            28 -> {
                val multicasted = e as r2.b0_2
                // This nested cast throws if the field does not hold that type, so nothing is
                // emitted.
                val cachedFlow = multicasted.b.n as a7.e3_2
                val flow = ge.s_2(ge.u(a6.z0_2(4, multicasted, null), cachedFlow), d.i_2(1, multicasted, null))
                val parent = multicasted.a
                co.emit(r2.j1_2(flow, parent.b, parent.c, k6.a_2(multicasted, 10)))
            }
            else -> {
                // A value that is not a Pair throws. A Pair whose second element is null is
                // dropped.
                val second = (e as Pair<*, *>).second
                if (second != null) {
                    co.emit(second)
                }
            }
        }
    }
}
