/*
 * Compares each table-version array it receives with the one held in the shared reference i and
 * emits the names of tables whose version changed. On the first array it emits every name only
 * when j is set. After that it emits a set only when at least one table changed. The reference is
 * replaced after every array, so the next comparison uses it.
 */
package androidx.room

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that receives versions of tables and emits only changed table names to a
 * [FlowCollector].
 */
class x0_2(
    @JvmField val i: Ref.ObjectRef<IntArray?>,
    @JvmField val j: Boolean,
    @JvmField val k: FlowCollector<Set<String>>,
    @JvmField val l: Array<String>,
    @JvmField val m: IntArray,
) : FlowCollector<Any?> {
    suspend fun b(versions: IntArray) {
        val prevVersions = i.element
        if (prevVersions == null) {
            // First versions seen: optionally report every table.
            if (j) {
                k.emit(l.toSet())
            }
        } else {
            val changedTableNames = ArrayList<String>()
            for ((index, tableName) in l.withIndex()) {
                val previous = checkNotNull(i.element)
                // m maps each position in l to an index in the versions array. Example: with l =
                // [a, b] and m = [3, 7], only versions[3] and versions[7] are compared, and a
                // change at index 7 emits {b}.
                val tableIndex = m[index]
                if (previous[tableIndex] != versions[tableIndex]) {
                    changedTableNames.add(tableName)
                }
            }
            if (changedTableNames.isNotEmpty()) {
                k.emit(changedTableNames.toSet())
            }
        }
        i.element = versions
    }

    override suspend fun emit(value: Any?) {
        b(value as IntArray)
    }
}
