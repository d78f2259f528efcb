/*
 * Holds a function that ignores its argument and always returns null.
 */
package com.zalrotor.app.messages.presentation

private val NullKeyFunction = { _: Any? -> null }
