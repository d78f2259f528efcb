/*
 * Runs small two-argument suspend computations chosen by caseId. invoke builds a fresh lambda for
 * the case, stores the two arguments in firstArg and secondArg and runs invokeSuspend at once. No
 * branch suspends, so invoke returns the final value directly. That value is a pair of the inputs,
 * a seller's cart, a check on a long-lived ranked tier, a facet option's display name, or
 * preferences merged from a shared preferences store. The continuation passed as p3 only becomes
 * the new lambda's completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.ui

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.auth.session.AuthOutcome
import app.functional.Callback3
import com.zalrotor.app.authentication.UserStatus
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.order_checkout_tracking.checkout.UserAddress
import com.zalrotor.app.order_checkout_tracking.data.MultiCartState
import com.zalrotor.app.order_checkout_tracking.data.SellerCart
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import prefs.PrefsHolder

/**
 * arity goes to SuspendLambda, and invoke always creates instances with arity 3.
 */
class MultiCaseSuspendLambda(
    arity: Int,
    val caseId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Callback3 {

    /**
     * invoke sets these on the new instance before invokeSuspend reads them, and they stay null on
     * the instance that receives the invoke call.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null

    /**
     * Cases 0 to 4 keep their number, and any other caseId creates an instance with case 5, which
     * invokeSuspend handles in its else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseId) {
        // Each call gets a new instance, so its arguments never overwrite those of another call on
        // the same lambda.
        0 -> { val l = MultiCaseSuspendLambda(3, 0, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
        1 -> { val l = MultiCaseSuspendLambda(3, 1, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
        2 -> { val l = MultiCaseSuspendLambda(3, 2, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
        3 -> { val l = MultiCaseSuspendLambda(3, 3, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
        4 -> { val l = MultiCaseSuspendLambda(3, 4, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
        else -> { val l = MultiCaseSuspendLambda(3, 5, p3 as Continuation<Any?>?); l.firstArg = p1; l.secondArg = p2; l.invokeSuspend(Result.success(Unit)) }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseId) {
        0 -> {
            // getOrThrow rethrows a failed result before any argument is read, and every branch
            // starts this way.
            result.getOrThrow()
            Pair(firstArg as SellerCart?, secondArg as UserAddress?)
        }
        1 -> {
            result.getOrThrow()
            // A null sellerId gives null without the state being queried.
            val state = firstArg as MultiCartState
            val sellerId = secondArg as String?
            if (sellerId != null) state.cartForSeller(sellerId) else null
        }
        2 -> {
            result.getOrThrow()
            // A null tier counts as seller. A tier other than the three names gives rank 0 with no
            // expiry, so the result is false.
            val tier = firstArg as String? ?: "seller"
            val status = secondArg as UserStatus
            val pair = when (tier) {
                "technician" -> status.technicianTierRank to status.technicianExpiry
                "mechanic"   -> status.mechanicTierRank to status.mechanicExpiry
                "seller"     -> {
                    // For sellers, only the first workspace that has an expiry date counts, and
                    // its rank falls back to 0 when it has no seller tier rank.
                    val ws = status.workspaces.firstOrNull { it.expiryDate != null }
                    (ws?.sellerTierRank ?: 0) to ws?.expiryDate
                }
                else -> 0 to null
            }
            val expiry = pair.second
            // True when a ranked tier expires at least 1000 days from now
            if (pair.first == 0 || expiry == null) false else {
                // Example: rank 2 with an expiry 1200 whole days ahead gives true. An expiry 999
                // days ahead, an expiry in the past (a negative day count) or rank 0 gives false.
                try {
                    // An expiry string that OffsetDateTime cannot parse is caught and gives false,
                    // so the call does not fail.
                    val expiryTime = java.time.OffsetDateTime.parse(expiry)
                    ChronoUnit.DAYS.between(java.time.OffsetDateTime.now(), expiryTime) >= 1000L
                } catch (e: Exception) { false }
            }
        }
        3 -> {
            result.getOrThrow()
            Pair(firstArg as AuthOutcome?, secondArg as String?)
        }
        4 -> {
            result.getOrThrow()
            // Options are matched by string, so valId 42 finds the option whose value is "42" but
            // not one whose value is "042". A null valId matches only an option with a null value,
            // and a null facet gives null.
            val facet = firstArg as FilterFacet?
            val valId = secondArg as Long?
            facet?.options?.firstOrNull { it.value == valId?.toString() }?.displayName
        }
        else -> {
            result.getOrThrow()
            // When holder.keys is null, every shared preference is a candidate; otherwise only the
            // listed keys are.
            val holder = firstArg as PrefsHolder
            val existingPrefs = secondArg as Preferences
            // Migrated keys that already appear here are skipped, so stored values win over shared
            // ones.
            val existingKeys = existingPrefs.asMap().keys.map { it.name }
            // Copies shared preferences whose keys are not yet present
            val migrated = holder.prefs.all
                .filterKeys { key -> holder.keys?.contains(key) ?: true }
                .mapValues { (_, v) ->
                    when (v) {
                        is Set<*> -> v.toSet()
                        else -> v
                    }
                }
                .filterKeys { it !in existingKeys }
            // The merge starts from the existing values, so entries that are not migrated are
            // kept.
            val mutable = existingPrefs.toMutablePreferences()
            // Each value is stored under a key made for its runtime type, and values of any other
            // type, such as Double, are dropped. Sets arrive as copies and are stored as string
            // sets.
            migrated.forEach { (key, value) ->
                when (value) {
                    is Boolean      -> mutable[booleanPreferencesKey(key)] = value
                    is Float        -> mutable[floatPreferencesKey(key)]   = value
                    is Int          -> mutable[intPreferencesKey(key)]     = value
                    is Long         -> mutable[longPreferencesKey(key)]    = value
                    is String       -> mutable[stringPreferencesKey(key)]  = value
                    is Set<*>       -> mutable[stringSetPreferencesKey(key)] = (value as Set<String>)
                    else            -> Unit
                }
            }
            // Returns an immutable Preferences holding the merged values.
            mutable.toPreferences()
        }
    }
}
