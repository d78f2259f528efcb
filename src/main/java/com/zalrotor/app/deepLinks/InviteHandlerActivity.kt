package com.zalrotor.app.deepLinks

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.zalrotor.app.MainActivity

/**
 * Handles invite links.
 *
 * This Activity extracts the token from the link's query
 * and launches MainActivity with it as an Intent extra.
 */
class InviteHandlerActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the link has no data or no "token" parameter. The null is still put as the
        // extra.
        val token = intent.data?.getQueryParameter("token")

        // Hand off to MainActivity via Intent extra
        val mainIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("invite_token", token)
            // Start in a new task and clear any activities above an existing MainActivity
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        startActivity(mainIntent)
        // Drops this activity so Back from MainActivity does not return here.
        finish()
    }
}
