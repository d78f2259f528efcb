package com.zalrotor.app.authentication.authViewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.zalrotor.app.authentication.model.toZalrotorUser
import com.zalrotor.app.dataStore.ZalrotorDataStore
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.ktor.client.plugins.HttpRequestTimeoutException
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AuthenticationViewModel(
    private val client: SupabaseClient,
    private val dataStore: ZalrotorDataStore
) : ViewModel() {

    // Retries on timeouts and network errors with a growing delay; any other error fails at once.
    suspend fun updateUserProfileData(
        name: String,
        phone: String,
        county: String,
        area: String,
        bio: String,
        maxRetries: Int
    ): Result<Unit> {
        var lastException: Exception? = null

        // Counts attempts, not retries. With a maxRetries of zero or less, no request is sent and
        // the fallback failure at the end is returned.
        repeat(maxRetries) { attempt ->
            try {
                // Update user metadata in Supabase
                val updatedUser = client.auth.updateUser {
                    data = buildJsonObject {
                        put("name", name.trim())
                        put("phone", phone.trim())
                        put("county", county.trim())
                        put("area", area.trim())
                        put("bio", bio.trim())
                    }
                }

                // Get the updated user and save to DataStore
                val updatedZalrotorUser = updatedUser.toZalrotorUser()
                if (updatedZalrotorUser != null) {
                    // Save to DataStore
                    dataStore.saveUser(updatedZalrotorUser)

                    // Update authenticated user state with navigation
                    setAuthenticatedUserWithNavigation(updatedZalrotorUser)

                    // repeat is inline, so this returns from updateUserProfileData itself and ends
                    // the loop.
                    return Result.success(Unit)
                } else {
                    // Thrown inside the try, this lands in the generic catch below and fails at
                    // once without a retry.
                    throw IllegalStateException("Profile update succeeded but could not retrieve updated user.")
                }

            } catch (e: HttpRequestTimeoutException) {
                lastException = e
                Log.w("AuthVM-UpdateProfile", "Timeout on attempt ${attempt + 1}/$maxRetries", e)
                // No wait after the final attempt. Otherwise the delay grows by one second per
                // attempt: with maxRetries = 3 the waits are 1 s, then 2 s.
                if (attempt < maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                }
            } catch (e: IOException) {
                lastException = e
                Log.w("AuthVM-UpdateProfile", "Network error on attempt ${attempt + 1}/$maxRetries", e)
                if (attempt < maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                }
            } catch (e: Exception) {
                Log.e("AuthVM-UpdateProfile", "Error updating profile metadata", e)
                return Result.failure(e)
            }
        }

        // lastException is null only when no attempt ran, because every other path either sets it
        // or returns.
        return Result.failure(lastException ?: Exception("Failed to update profile after $maxRetries attempts"))
    }
}
