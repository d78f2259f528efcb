@file:JvmName("ResultBox")

package app.composables.bridge

/**
 * Kotlin's Result.box-impl(value), which the decompiled Java continuations call as `new Result(value)`:
 * javac can reach neither Result's constructor nor box-impl. Wraps the raw value as it stands.
 */
fun box(value: Any?): Any = Result.success(value)
