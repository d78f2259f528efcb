/*
 * Immutable record of one question's display fields, with generated equality and copy.
 */
package com.zalrotor.app.advancedFeatures.questionAndAnswer.presentation

data class Question(
    val id: Int,
    val title: String,
    val author: String,
    val timestamp: String,
    val likes: Int,
    val answers: Int,
    val solved: Boolean
)
