// Change feed of the stand-in: the functions report the rows they insert or update here; once the
// transaction commits, whoever listens (the realtime socket's postgres_changes subscriptions) hears of each one.
package stubs.backend

import kotlinx.serialization.json.JsonObject
import java.util.concurrent.CopyOnWriteArrayList

object Realtime {
    /** Listeners told of each committed change: (table, "INSERT" or "UPDATE", the row as it now stands). */
    val listeners = CopyOnWriteArrayList<(String, String, JsonObject) -> Unit>()

    private val pending = ThreadLocal.withInitial { ArrayList<Triple<String, String, JsonObject>>() }

    /** Notes a change made in the running transaction. */
    fun changed(table: String, type: String, row: JsonObject) { pending.get() += Triple(table, type, row) }

    /** The transaction committed: tell the listeners. */
    fun flush() {
        val list = pending.get().toList()
        pending.get().clear()
        for ((t, k, r) in list) for (l in listeners) runCatching { l(t, k, r) }
    }

    /** The transaction rolled back: forget its changes. */
    fun discard() = pending.get().clear()
}
