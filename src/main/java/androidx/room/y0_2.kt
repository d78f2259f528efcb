/*
 * Runs one of four suspend jobs, picked by the mode number that each constructor fixes; the
 * constructor arguments sit in the untyped fields l, m, n and o, and the flag sits in k. Mode 0
 * feeds table-version arrays from a tracker into an x0_2 that forwards changed table names to the
 * receiver. Mode 1 calls the add_payout_method RPC and wraps the outcome in a Result. Mode 2 runs
 * a block on the receiving transactor, and mode 3 updates a ListingViewmodel's identity, draft and
 * delivery choice.
 */
package androidx.room

import android.util.Log
import com.zalrotor.app.authentication.UserRepositoryImpl
import com.zalrotor.app.delivery.data.RequestConfigLambda
import com.zalrotor.app.listing_screen.listing_screen.ListingViewmodel
import com.zalrotor.app.listing_screen.listing_screen.ProductDraft
import com.zalrotor.app.payment.data.repository.AddPayoutMethodParams
import com.zalrotor.app.payment.data.repository.PayoutRepositoryImpl
import connection.ConnectionWrapper
import events.SelectDeliveryPickupOptions
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import io.github.jan.supabase.postgrest.postgrest
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import transaction.TransactionBlockLambda

/**
 * A suspend block with four modes chosen by [i]: observing table changes (0), adding an M-Pesa
 * payout method (1), running a block in an immediate transaction (2) and applying a selected
 * identity to a listing (3). The completion argument of the constructors is not used.
 */
class y0_2 private constructor(
    @JvmField val i: Int,
    @JvmField val k: Boolean,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val o: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Mode 3: l holds the viewmodel, m the name shown as selected, n the identity saved for the
     * user, o the delivery methods, and k the shop-to-shop flag.
     */
    constructor(
        viewmodel: ListingViewmodel,
        s: String,
        s2: String,
        s3: String,
        z1: Boolean,
        completion: Continuation<*>?,
    ) : this(3, z1, viewmodel, s, s2, s3)

    /**
     * Mode 0: m holds the tracker, n the table indices and o the matching table names, while l
     * stays null.
     */
    constructor(
        tracker: g1_2,
        tableIndices: IntArray,
        z1: Boolean,
        tableNames: Array<String>,
        completion: Continuation<*>?,
    ) : this(0, z1, null, tracker, tableIndices, tableNames)

    /**
     * Mode 1: l, m and n hold the three strings in argument order and o holds the repository; the
     * strings fill AddPayoutMethodParams around the fixed "mpesa" value.
     */
    constructor(
        s: String,
        s2: String,
        z1: Boolean,
        s3: String,
        impl: PayoutRepositoryImpl,
        completion: Continuation<*>?,
    ) : this(1, z1, s, s2, s3, impl)

    constructor(
        z1: Boolean,
        database: f0,
        completion: Continuation<*>?,
        block: z,
    ) : this(2, z1, null, null, database, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        return when (i) {
            0 -> {
                val collector = receiver as FlowCollector<Set<String>>
                val tracker = m as g1_2
                val tableIndices = n as IntArray
                val accepted = tracker.h.a(tableIndices)
                try {
                    if (accepted) {
                        withContext(j0.n0(tracker.a, false), v0_2(0, tracker, null))
                    }
                    // Each invocation gets a fresh, empty reference, so the first array this
                    // collection sees counts as the first versions, and k decides whether all
                    // names are emitted then.
                    tracker.i.a(
                        x0_2(Ref.ObjectRef<IntArray?>(), k, collector, o as Array<String>, n as IntArray),
                    )
                } finally {
                    // Once the try is entered, this runs on every exit, including cancellation or
                    // an exception from the collection, so the h.a call above is matched by h.b on
                    // the same indices.
                    tracker.h.b(tableIndices)
                }
            }
            1 -> {
                val payoutRepository = o as PayoutRepositoryImpl
                try {
                    val params = AddPayoutMethodParams(l as String, "mpesa", m as String, k, n as String)
                    val postgrest = payoutRepository.supabaseClient.postgrest
                    val request = RequestConfigLambda(20)
                    val serializer = postgrest.serializer
                    // The params are encoded with the client's own serializer and parsed back into
                    // a JsonObject, which is the form passed to rpc as the parameter object.
                    val encoded = serializer.encode(typeOf<AddPayoutMethodParams>(), params)
                    val parameters = Json.decodeFromString(JsonElement.serializer(), encoded).jsonObject
                    postgrest.rpc("add_payout_method", parameters, request)
                    Result.success(Unit)
                } catch (e: PostgrestRestException) {
                    Result.failure<Unit>(PayoutRepositoryImpl.mapRestException(payoutRepository, e))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("PayoutRepository", "Failed to add M-Pesa payout method", e)
                    Result.failure<Unit>(e)
                }
            }
            2 -> {
                val transactor = receiver as t0_2
                val block = o as z
                val database = n as f0
                // With k false no transaction is opened: the block gets the connection that
                // ConnectionWrapper unwraps, and its result is returned directly.
                if (!k) {
                    return block.invoke((transactor as ConnectionWrapper).unwrap())
                }
                val transactionType = s0_2.IMMEDIATE
                // Both tracker calls around the transaction are guarded by the same transactor.b()
                // check, so when it holds at either point, that call is skipped.
                if (!transactor.b()) {
                    database.getInvalidationTracker().b()
                }
                val result = transactor.d(transactionType, TransactionBlockLambda(null, block, 12))
                // Outside a transaction again: let the invalidation tracker react to the changes.
                if (!transactor.b()) {
                    val invalidationTracker = database.getInvalidationTracker()
                    invalidationTracker.c.f(invalidationTracker.f, invalidationTracker.g)
                }
                result
            }
            else -> {
                val viewmodel = l as ListingViewmodel
                val identity = n as String
                val deliveryMethods = o as String
                viewmodel._selectedIdentityName.value = m as String
                viewmodel.userRepository.updateUser(identity = identity)
                viewmodel.zalrotorDataStore.saveIdentity(identity)
                (viewmodel.userRepository as UserRepositoryImpl).refreshUser()

                // The draft is read only after the user has been updated and refreshed. A null
                // first value falls back to a default ProductDraft, and only deliveryMethods is
                // replaced in the saved copy.
                val existingDraft = viewmodel.zalrotorDataStore.productDraftFlow.first() ?: ProductDraft()

                viewmodel.zalrotorDataStore.saveProductDraft(
                    existingDraft.copy(deliveryMethods = deliveryMethods),
                )

                viewmodel.onEvent(
                    SelectDeliveryPickupOptions(deliveryMethods, null),
                )

                // The flag k from the constructor is written straight into the shop-to-shop state
                // before the usage stats are fetched.
                viewmodel.isShopToShop().value = k

                viewmodel.fetchUsageStats()
                Unit
            }
        }
    }
}
