/*
 * Acts as a collector that reshapes each incoming value according to a fixed stateIndex and
 * re-emits it downstream, so one class can serve several flow transformations. Indices 0 to 2
 * split filter data around the "subcategory_id" key, 3 and 4 read fields of a user identity, and
 * every other index filters conversations into a LoadedState. Values are cast without checks, so a
 * value of the wrong shape fails at the cast.
 */
package app.category.ui

import com.zalrotor.app.authentication.model.UserIdentityEntity
import com.zalrotor.app.databaseRepositories.FilterFacet
import com.zalrotor.app.filters.filter_data_classes.FilterValue
import com.zalrotor.app.messages.model.ConversationSummary
import kotlinx.coroutines.flow.FlowCollector
import ui.LoadedState

// Transforms each upstream value according to [stateIndex] before forwarding it downstream.
class FlowMapper(
    val downstream: FlowCollector<Any?>,
    val stateIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(switchValue: Any?) {
        when (stateIndex) {
            0 -> {
                // Emits null when no facet has that key.
                val match = (switchValue as List<FilterFacet>).firstOrNull { it.key == "subcategory_id" }
                downstream.emit(match)
            }
            // This is the complement of index 0, and it keeps the original facet order.
            1 -> downstream.emit(
                (switchValue as List<FilterFacet>)
                    .filter { it.key != "subcategory_id" },
            )
            2 -> {
                // A missing key or a non-string value yields null, and toLongOrNull maps "42" to
                // 42 but "abc" to null.
                val value = (switchValue as Map<*, *>)["subcategory_id"] as? FilterValue.StringValue
                downstream.emit(value?.value?.let { it.toLongOrNull() })
            }
            3 -> downstream.emit((switchValue as UserIdentityEntity).status)
            // Unlike index 3, a null identity is accepted here and emits null.
            4 -> downstream.emit((switchValue as UserIdentityEntity?)?.user?.id)
            else -> {
                // Drop conversations that have neither a timestamp nor a non-blank last message
                val loaded = (switchValue as List<ConversationSummary>)
                    .filter { conversation -> conversation.lastMessageAt != null || !conversation.lastMessage.isNullOrBlank() }
                downstream.emit(LoadedState(loaded))
            }
        }
    }
}
