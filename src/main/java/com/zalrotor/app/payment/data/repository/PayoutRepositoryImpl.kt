package com.zalrotor.app.payment.data.repository

import javax.inject.Inject

import android.util.Log
import com.zalrotor.app.databaseRepositories.product_repository.DispatcherProvider
import com.zalrotor.app.payment.ui.payouts.OtpAction
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.exception.PostgrestRestException
import io.github.jan.supabase.postgrest.from
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes

class PayoutRepositoryImpl @Inject constructor(
    private val client: SupabaseClient,
    private val dispatchers: DispatcherProvider
) : PayoutDataMarker {

    // Turns a Postgrest error into an exception with a user-facing message
    private fun mapException(e: PostgrestRestException): Exception {
        val message = e.message
        if (message != null && (message.contains("already registered")
                    || message.contains("Invalid or expired OTP") || message.contains("Permission denied"))
        ) {
            return Exception(message, e)
        }
        if (e.code == "23505") {
            Log.w("PayoutRepository", "Caught a generic 23505 error: ${e.details}")
            return Exception("This item already exists.", e)
        }
        Log.e("PayoutRepository", "Postgrest Error: ${e.code} - ${e.details}", e)
        return Exception(e.message ?: "An unknown database error occurred.", e)
    }

    override suspend fun createPayoutAccount(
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
                    val newAccount = PayoutAddressDto(
                        street = street ?: return@withContext Result.failure(
                            IllegalArgumentException("Street is required for address kind")
                        ),
                        buildingName = building,
                        isPrimary = isPrimary
                    )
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
                    val result = client.from("payout_methods")
                        .insert(newAccount) {
                            select()
                            single()
                        }.decodeSingle<PayoutMobileMoneyDto>()
                    Result.success(result.id)
                }
            }
        } catch (e: PostgrestRestException) {
            Result.failure(mapException(e))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    override suspend fun addPayoutMethod(
        kind: String,
        owner: String,
        isPrimary: Boolean,
        accountNumber: String?
    ): Result<String> = withContext(dispatchers.io) {
        try {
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

    override suspend fun getPayoutAccount(payoutId: String): Result<Triple<String, String?, Boolean?>> =
        withContext(dispatchers.io) {
            try {
                val method = client.from("payout_methods")
                    .select {
                        filter {
                            eq("id", payoutId)
                        }
                    }
                    .decodeSingle<PayoutMethodBase>()  // base DTO works for all kinds

                val name = method.kind ?: "Unknown"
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

    override suspend fun updatePayoutAccount(
        payoutId: String,
        nickname: String
    ): Result<Unit> =
        withContext(dispatchers.io) {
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

    override suspend fun sendOtp(userId: String): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // Check if user already has an active OTP
                val existing = client.from("payout_otp")
                    .select {
                        filter {
                            eq("user_id", userId)
                            gt("expires_at", Clock.System.now().toString())
                        }
                    }
                    .decodeSingleOrNull<OtpRequestDto>()

                if (existing != null) {
                    return@withContext Result.failure(Exception("OTP already sent"))
                }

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

    override suspend fun resendOtp(userId: String): Result<Unit> =
        withContext(dispatchers.io) {
            try {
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

    override suspend fun verifyOtp(userId: String, action: OtpAction): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // Delete the pending OTP request; fail if none existed or it had expired.
                val deleted = client.from("payout_otp")
                    .delete {
                        filter { eq("user_id", userId) }
                    }
                    .decodeSingleOrNull<OtpRequestDto>()

                if (deleted == null) {
                    return@withContext Result.failure(Exception("No active OTP request found"))
                }

                // If expired, still delete but fail
                val expiry = Instant.parse(deleted.expiresAt)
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

    override suspend fun fetchBalance(userId: String, payoutAccountId: String): Result<Double> =
        withContext(dispatchers.io) {
            try {
                val result = client.from("balances")
                    .select {
                        filter {
                            eq("user_id", userId)
                        }
                    }
                    .decodeSingleOrNull<BalanceDto>()

                val available = result?.available ?: 0.0
                Result.success(available)
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun requestWithdrawal(userId: String, amount: Double): Result<String> =
        withContext(dispatchers.io) {
            try {
                val cleaned = String.format("%.2f", amount)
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
                withdrawal.id?.let { Result.success(it) }
                    ?: Result.failure(IllegalStateException("Withdrawal request id was null"))
            } catch (e: PostgrestRestException) {
                Result.failure(mapException(e))
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
