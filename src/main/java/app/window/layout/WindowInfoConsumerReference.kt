/*
 * Wraps a MulticastConsumer as a plain function so it can serve as the layout callback that
 * WindowLayoutCollector passes to the adapter.
 */
package app.window.layout

import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer

/**
 * Forwards window layout updates to the given [MulticastConsumer].
 */
internal class WindowInfoConsumerReference(
    private val consumer: MulticastConsumer,
) : (WindowLayoutInfo) -> Unit {
    override fun invoke(windowLayoutInfo: WindowLayoutInfo) {
        consumer.accept(windowLayoutInfo)
    }
}
