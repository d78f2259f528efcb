/*
 * Manages a seller's payout methods, payout OTP requests, balance lookups and withdrawal and
 * payout requests against Supabase. The table-based methods work directly on payout_methods,
 * payout_otp, balances and withdrawal_requests inside withContext(dispatchers.io). The override
 * methods and requestPayout call RPCs or an edge function on the caller's coroutine context
 * instead. Failures come back as Result.failure rather than being thrown, except that
 * addMpesaPayoutMethod rethrows cancellation. Most methods pass PostgrestRestException through
 * mapException for a user-facing message. The local OTP flow runs in this order: sendOtp stores a
 * five-minute request, resendOtp overwrites it, and verifyOtp consumes it.
 */
package com.zalrotor.app.payment.data.repository

import javax.inject.Inject
import java.util.Locale

import android.util.Log
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.payment.ui.payouts.OtpAction
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.functions.functions
import com.zalrotor.app.payment.data.model.PayoutMethod
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.Duration.Companion.minutes

/**
 * The opt-in covers the kotlin.time Clock and Instant used by the OTP methods.
 */
@OptIn(ExperimentalTime::class)
class PayoutRepositoryImpl @Inject constructor(
    internal val client: SupabaseClient,
    private val dispatchers: DispatcherProvider
) : PayoutDataMarker, PayoutRepository {

    // Turns a Postgrest error into an exception with a user-facing message
    internal fun mapException(e: PostgrestRestException): Exception {
        val message = e.message
        // Messages containing any of these three phrases are kept word for word, with the original
        // exception as the cause. This check runs before the code check, so a 23505 error whose
        // message says "already registered" keeps its own text.
        if (message != null && (message.contains("already registered")
                    || message.contains("Invalid or expired OTP") || message.contains("Permission denied"))
        ) {
            return Exception(message, e)
        }
        // 23505 is PostgreSQL's unique-violation code. Any other duplicate gets one fixed message,
        // and the server details go only to the log.
        if (e.code == "23505") {
            Log.w("PayoutRepository", "Caught a generic 23505 error: ${e.details}")
            return Exception("This item already exists.", e)
        }
        // Every remaining error keeps the server message, or a fallback when that message is null,
        // and is logged at error level.
        Log.e("PayoutRepository", "Postgrest Error: ${e.code} - ${e.details}", e)
        return Exception(e.message ?: "An unknown database error occurred.", e)
    }

    @JvmName("createPayoutAccount")
    suspend fun createPayoutAccount(
        street: String?,
        building: String?,
        accountNumber: String?,
        kind: String,
        isPrimary: Boolean,
        details: String?
    ): Result<String> = withContext(dispatchers.io) {
        try {
            when (kind) {
                "address" -> {
                    // An address row requires a street. A null street returns a failure from
                    // withContext before any insert is sent.
                    val newAccount = PayoutAddressDto(
                        street = street ?: return@withContext Result.failure(
                            IllegalArgumentException("Street is required for address kind")
                        ),
                        buildingName = building,
                        isPrimary = isPrimary
                    )
                    // select() plus single() make the insert return the created row as one object,
                    // so the server-assigned id can be read back. addPayoutMethod and
                    // requestWithdrawal use the same pattern.
                    val result = client.from("payout_methods")
                        .insert(newAccount) {
                            select()
                            single()
                        }.decodeSingle<PayoutAddressDto>()
                    Result.success(result.id)
                }

                else -> {
                    // Any other kind is stored in the same table
                    val newAccount = PayoutMobileMoneyDto(
                        kind = kind,
                        accountNumber = accountNumber,
                        isPrimary = isPrimary,
                        buildingName = details // store extra info if needed
                    )
                    // For any non-address kind the street is omitted and the details text is
                    // stored in building_name. For example, kind "bank" with accountNumber "123"
                    // and details "Main branch" inserts all three values.
                    val result = client.from("payout_methods")
                        .insert(newAccount) {
                            select()
                            single()
                        }.decodeSingle<PayoutMobileMoneyDto>()
                    Result.success(result.id)
                }
            }
        } catch (e: PostgrestRestException) {
            // Database errors are reworded by mapException. Any other exception, including a
            // decode failure of the returned row, is returned unchanged.
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    @JvmName("addPayoutMethod")
    suspend fun addPayoutMethod(
        kind: String,
        owner: String,
        isPrimary: Boolean,
        accountNumber: String?
    ): Result<String> = withContext(dispatchers.io) {
        try {
            // The owner text shares the building_name column with address building names and
            // nicknames.
            val newMethod = PayoutMobileMoneyDto(
                kind = kind,
                buildingName = owner,        // store owner in building_name
                accountNumber = accountNumber,
                isPrimary = isPrimary
            )
            val result = client.from("payout_methods")
                .insert(newMethod) {
                    select()
                    single()
                }.decodeSingle<PayoutMobileMoneyDto>()
            Result.success(result.id)
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @JvmName("getPayoutAccount")
    suspend fun getPayoutAccount(payoutId: String): Result<Triple<String, String?, Boolean?>> =
        withContext(dispatchers.io) {
            try {
                val method = client.from("payout_methods")
                    .select {
                        filter {
                            eq("id", payoutId)
                        }
                    }
                    .decodeSingle<PayoutMethodBase>()  // base DTO works for all kinds

                // A null kind shows as "Unknown" in the name slot of the returned triple.
                val name = method.kind ?: "Unknown"
                // The label depends on the kind. For example, "bank" with a null account number
                // gives "Bank acct: N/A", and an unrecognised kind falls back to the row id.
                val idLabel = when (method.kind) {
                    "bank" -> "Bank acct: ${method.accountNumber ?: "N/A"}"
                    "mobile_money" -> "Mobile: ${method.accountNumber ?: "N/A"}"
                    "address" -> "Address: ${method.street ?: "N/A"}"
                    else -> method.id
                }
                val isPrimary = method.isPrimary
                Result.success(Triple(name, idLabel, isPrimary))
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("updatePayoutAccount")
    suspend fun updatePayoutAccount(
        payoutId: String,
        nickname: String
    ): Result<Unit> =
        withContext(dispatchers.io) {
            // Only building_name changes, whatever kind the row has, so the same column holds
            // nicknames for every kind.
            try {
                // For address kind, we update building_name (nickname)
                // For mobile_money, also building_name
                client.from("payout_methods")
                    .update({
                        set("building_name", nickname)
                    }) {
                        filter {
                            eq("id", payoutId)
                        }
                    }
                Result.success(Unit)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("sendOtp")
    suspend fun sendOtp(userId: String): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // Check if user already has an active OTP
                val existing = client.from("payout_otp")
                    .select {
                        // A request counts as active only while expires_at is later than now. The
                        // current instant is sent as ISO-8601 text and compared in the database.
                        filter {
                            eq("user_id", userId)
                            gt("expires_at", Clock.System.now().toString())
                        }
                    }
                    .decodeSingleOrNull<OtpRequestDto>()

                // Refusing here keeps sendOtp from extending an unexpired request; resendOtp is
                // the path that overwrites one.
                if (existing != null) {
                    return@withContext Result.failure(Exception("OTP already sent"))
                }

                // The expiry is five minutes after the device clock, stored as Instant.toString()
                // text, which verifyOtp later parses back.
                val expiresAt = Clock.System.now() + 5.minutes

                // Store the OTP request
                client.from("payout_otp")
                    .upsert(
                        OtpRequestDto(
                            userId = userId,
                            expiresAt = expiresAt.toString()
                        )
                    )

                Log.d("PayoutRepo", "OTP request stored for $userId")

                Result.success(Unit)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("resendOtp")
    suspend fun resendOtp(userId: String): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // Unlike sendOtp there is no active-request check here, so every call moves the
                // expiry to five minutes from the current time.
                val expiresAt = Clock.System.now() + 5.minutes

                // Replace any pending request for this user
                client.from("payout_otp")
                    .upsert(
                        OtpRequestDto(
                            userId = userId,
                            expiresAt = expiresAt.toString()
                        )
                    )

                Result.success(Unit)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("verifyOtp")
    suspend fun verifyOtp(userId: String, action: OtpAction): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // Delete the pending OTP request; fail if none existed or it had expired.
                val deleted = client.from("payout_otp")
                    .delete {
                        // select() makes the delete return the removed row, and that row is the
                        // only place its expiry is read.
                        select()
                        filter { eq("user_id", userId) }
                    }
                    .decodeSingleOrNull<OtpRequestDto>()

                if (deleted == null) {
                    return@withContext Result.failure(Exception("No active OTP request found"))
                }

                // If expired, still delete but fail
                val expiry = Instant.parse(deleted.expiresAt)
                // The row is already gone by this point, so an expired request is consumed and a
                // later verify for the same user gets "No active OTP request found". An
                // unparseable expiry makes Instant.parse throw, which the generic catch returns as
                // a failure.
                if (Clock.System.now() > expiry) {
                    return@withContext Result.failure(Exception("OTP expired"))
                }

                Result.success(Unit)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("fetchBalance")
    suspend fun fetchBalance(userId: String, payoutAccountId: String): Result<Double> =
        withContext(dispatchers.io) {
            try {
                val result = client.from("balances")
                    .select {
                        filter {
                            eq("user_id", userId)
                        }
                    }
                    .decodeSingleOrNull<BalanceDto>()

                // A user with no balances row gets 0.0 rather than a failure.
                val available = result?.available ?: 0.0
                Result.success(available)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    @JvmName("requestWithdrawal")
    suspend fun requestWithdrawal(userId: String, amount: Double): Result<String> =
        withContext(dispatchers.io) {
            try {
                // Locale.ROOT keeps '.' as the decimal separator whatever the device locale, and
                // %.2f rounds to two places. For example, 1234.5 becomes "1234.50" and 3.14159
                // becomes "3.14". The amount is stored as that string.
                val cleaned = String.format(Locale.ROOT, "%.2f", amount)
                val withdrawal = client.from("withdrawal_requests")
                    .insert(
                        WithdrawalRequestDto(
                            userId = userId,
                            amount = cleaned,
                            status = "pending"
                        )
                    ) {
                        select()
                        single()
                    }
                    .decodeSingle<WithdrawalRequestDto>()
                // A returned row without an id becomes an IllegalStateException failure, so
                // callers always receive a non-null id on success.
                withdrawal.id?.let { Result.success(it) }
                    ?: Result.failure(IllegalStateException("Withdrawal request id was null"))
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    /**
     * Any exception from the call or from decoding is logged and returned as Result.failure, so
     * callers never see a throw.
     */
    override suspend fun getPayoutMethods(sellerAccountId: String): Result<List<PayoutMethod>> {
        return try {
            // This runs on the caller's context, not dispatchers.io, and Postgrest errors keep
            // their raw message because mapException is not applied.
            val result = client.postgrest.rpc(
                function = "get_my_payout_methods",
                parameters = GetPayoutMethodsParams(sellerAccountId)
            ).decodeList<PayoutMethod>()
            Result.success(result)
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to get payout methods", e)
            Result.failure(e)
        }
    }

    override suspend fun getWalletDetails(sellerAccountId: String): Result<WalletDetails> {
        // As in getPayoutMethods, this call does not switch dispatchers and does not pass errors
        // through mapException.
        return try {
            // decodeAs reads the response as one WalletDetails object; a shape mismatch fails like a
            // network error.
            val result = client.postgrest.rpc(
                function = "get_my_wallet_details",
                parameters = GetWalletDetailsParams(sellerAccountId)
            ).decodeAs<WalletDetails>()
            Result.success(result)
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to get wallet details", e)
            Result.failure(e)
        }
    }

    override suspend fun checkForPendingOtp(sellerAccountId: String): Result<OtpAction?> {
        return try {
            // The RPC argument is built from the seller account id alone.
            val params = CheckOtpParams(pSellerAccountId = sellerAccountId)
            val response = client.postgrest
                .rpc("check_for_pending_otp", params)

            // Read as a raw element first so a JSON null, meaning no pending action, becomes
            // success(null) instead of a decode failure.
            val actionJsonElement = response.decodeAs<JsonElement>()

            if (actionJsonElement is JsonNull) {
                Result.success(null)
            } else {
                // This uses the default Json configuration, so a field in the reply that OtpAction
                // does not declare makes decoding throw. That error then becomes a failure.
                val action = Json.decodeFromJsonElement<OtpAction>(actionJsonElement)
                Result.success(action)
            }
        } catch (e: Exception) {
            // Decode errors land here too. Unlike the payout calls, no mapException is applied.
            Log.e("PayoutRepository", "checkForPendingOtp failed", e)
            Result.failure(e)
        }
    }

    override suspend fun sendVerificationOtp(sellerAccountId: String, actionContext: OtpAction): Result<Unit> {
        val maxRetries = 2
        var lastError: Exception? = null
        // Two attempts in total, one second apart; the error from the final attempt is the one
        // returned.
        repeat(maxRetries) { attemptIdx ->
            try {
                // Convert typed OtpAction to JsonElement for Supabase
                val actionElement = kotlinx.serialization.json.Json.encodeToJsonElement(actionContext)
                // The function body is a JSON object with the seller id under sellerAccountId and
                // the encoded action under actionContext.
                val params = buildJsonObject {
                    put("sellerAccountId", sellerAccountId)
                    put("actionContext", actionElement)
                }
                // The function's reply is not read, so an invocation that does not throw counts as
                // a sent OTP.
                client.functions.invoke("send-verification-otp", params)
                return Result.success(Unit)
            } catch (e: Exception) {
                lastError = e
                // On the last attempt return at once rather than waiting before leaving the loop.
                if (attemptIdx == maxRetries - 1) return Result.failure(e)
                kotlinx.coroutines.delay(1000)
            }
        }
        // Reached only when maxRetries is not positive; otherwise every attempt returns inside the
        // loop.
        return Result.failure(lastError ?: Exception("Failed after retries"))
    }

    override suspend fun addMpesaPayoutMethod(sellerAccountId: String, phoneNumber: String, isPrimary: Boolean, otpCode: String): Result<Unit> {
        return try {
            // The payment type is fixed; isPrimary passes through unchanged.
            val params = AddPayoutMethodParams(sellerAccountId, "mpesa", otpCode, isPrimary, phoneNumber)
            // The RPC reply is not decoded, so success means only that the call returned without
            // an exception.
            client.postgrest.rpc("add_payout_method", params)
            Result.success(Unit)
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: CancellationException) {
            // Rethrowing keeps a cancelled coroutine cancelled instead of reporting it as a failed
            // add. This catch must stay ahead of the generic Exception catch, or it would never be
            // reached.
            throw e
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to add M-Pesa payout method", e)
            Result.failure(e)
        }
    }

    /**
     * Adds a bank payout via the add_payout_method RPC. The reply is ignored, so success only means
     * the call did not throw. Postgrest errors go through mapException; anything else is logged and
     * returned as is.
     */
    override suspend fun addBankAccountPayoutMethod(
        sellerAccountId: String,
        bankName: String,
        accountHolderName: String,
        accountNumber: String,
        isPrimary: Boolean,
        otpCode: String
    ): Result<Unit> {
        return try {
            // This uses the same RPC as the M-Pesa method, with method type "bank_account" and the
            // extra holder and bank name fields filled in.
            val paramsDto = AddPayoutMethodParams(
                pSellerAccountId  = sellerAccountId,
                pMethodType       = "bank_account",
                pOtpCode          = otpCode,
                pIsPrimary        = isPrimary,
                pAccountNumber    = accountNumber,
                pAccountHolderName = accountHolderName,
                pBankName         = bankName
            )

            client.postgrest
                .rpc("add_payout_method", paramsDto)

            Result.success(Unit)
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to add bank account payout method", e)
            Result.failure(e)
        }
    }

    /**
     * Postgrest errors are mapped via mapException; other exceptions are logged and passed on
     * unchanged.
     */
    override suspend fun deletePayoutMethod(methodId: String, otpCode: String): Result<Unit> {
        return try {
            // The OTP code travels with the method id in a single RPC call, and the reply is not
            // read.
            val params = DeleteMethodParams(pMethodId = methodId, pOtpCode = otpCode)

            client.postgrest
                .rpc("delete_payout_method", params)

            Result.success(Unit)
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to delete method", e)
            Result.failure(e)
        }
    }

    /**
     * Same error handling as deletePayoutMethod.
     */
    override suspend fun setPrimaryPayoutMethod(methodId: String, otpCode: String): Result<Unit> {
        return try {
            // The method id and OTP code are sent together, and success means only that the RPC
            // did not throw.
            val params = SetPrimaryMethodParams(pMethodId = methodId, pOtpCode = otpCode)

            client.postgrest
                .rpc("set_primary_payout_method", params)

            Result.success(Unit)
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Log.e("PayoutRepository", "Failed to set primary method", e)
            Result.failure(e)
        }
    }

    suspend fun requestPayout(sellerAccountId: String, amount: Double): Result<Unit> {
        // Unlike the other payout calls, nothing is logged here and Postgrest errors are returned
        // without mapException.
        return try {
            // The RPC response is not decoded, so success only means the call did not throw.
            client.postgrest.rpc(
                function = "request_payout",
                parameters = RequestPayoutParams(sellerAccountId, amount)
            )
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
