package com.zalrotor.app.utils

/**
 * The moderation filter a post's text passes before it is sent (CreatePostViewModel.createPost):
 * blocked words, matched whole and in any case, are masked with asterisks of the same length.
 */
object ContentFilter {
    private val blockedWords = listOf("fuck", "shit", "bitch", "asshole", "bastard", "cunt")
    private val pattern = Regex("\\b(" + blockedWords.joinToString("|") + ")\\b", RegexOption.IGNORE_CASE)

    fun cleanText(text: String): String = pattern.replace(text) { "*".repeat(it.value.length) }
}
