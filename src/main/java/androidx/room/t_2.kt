package androidx.room

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds one state in a [MutableStateFlow]: either a DataStore state or an array of table
 * versions.
 */
class t_2 {
    @JvmField
    val a: MutableStateFlow<Any>

    /** Starts from the uninitialized DataStore state. */
    constructor() {
        a = MutableStateFlow<Any>(r1.q0.b)
    }

    /** Starts from [i] table versions, all zero. */
    constructor(i: Int) {
        a = MutableStateFlow<Any>(IntArray(i))
    }

    /**
     * Unchecked cast: an instance built with table versions holds an IntArray, so calling this on
     * it throws ClassCastException.
     */
    fun b(): r1.p0_2 = a.value as r1.p0_2

    /** Replaces the held state with [newState] unless the held state must be kept. */
    fun c(newState: r1.p0_2) {
        // update reruns the lambda if another writer changes the value first, so the decision
        // always uses the latest state.
        a.update { value ->
            when (val currentState = value as r1.p0_2) {
                is r1.j0 -> newState
                r1.q0.b -> newState
                is r1.d_2 -> {
                    // Only a newer version replaces the held data.
                    if (newState.a <= currentState.a) currentState else newState
                }
                is r1.g0 -> currentState
                is r1.i0 -> error(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker." +
                        "google.com/issues/new?component=907884&template=1466542",
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * A state flow's collect never completes normally; only cancellation or an exception from the
     * collector ends it.
     */
    suspend fun a(collector: x0_2): Nothing {
        a.collect(collector)
    }
}
