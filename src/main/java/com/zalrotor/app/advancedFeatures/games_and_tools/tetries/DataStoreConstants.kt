package com.zalrotor.app.advancedFeatures.games_and_tools.tetries

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * Keys of the signed Tetris high score in the app's preferences: the score and its
 * GameSecurity.generateSignature value.
 */
object DataStoreConstants {
    val SCORE = intPreferencesKey("tetris_secure_high_score")
    val PRICE = longPreferencesKey("tetris_secure_high_score_signature")
}
