/*
 * Pairs a viewport hint with the load generation it belongs to.
 */
package app.coroutines5

data class GenerationalViewportHint(
    val generationId: Int,
    val hint: ViewportHint
)
