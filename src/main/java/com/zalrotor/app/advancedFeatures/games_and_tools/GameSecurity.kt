package com.zalrotor.app.advancedFeatures.games_and_tools

import java.security.MessageDigest

class GameSecurity {
    private val SECRET_SALT = "REPLACE_WITH_SECRET_SALT"

    // SHA-256 of "score:userId:salt", as lowercase hex
    fun computeHash(score: Int, userId: String): String {
        val raw = "$score:$userId:$SECRET_SALT"
        val bytes = raw.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each byte becomes two hex digits, so the result is always 64 characters.
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }

    // The first eight bytes of SHA-256 of "score:salt", as a Long
    fun generateSignature(score: Int): Long {
        val digest = MessageDigest.getInstance("SHA-256").digest("$score:$SECRET_SALT".toByteArray())
        return digest.take(8).fold(0L) { acc, b -> (acc shl 8) or (b.toLong() and 0xFF) }
    }
}
