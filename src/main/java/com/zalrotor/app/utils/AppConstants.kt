/*
 * Holds the server client ID that GoogleSignInHelper puts on its Google ID option.
 */
package com.zalrotor.app.utils

object AppConstants {
    const val GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
}
