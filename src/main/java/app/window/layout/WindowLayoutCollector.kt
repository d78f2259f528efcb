/*
 * Shares one window layout source per Context among any number of listeners. addListener reuses
 * the MulticastConsumer already mapped to the context or creates one. For an Activity it
 * subscribes through the adapter and stores the returned teardown; for any other context it feeds
 * the consumer an empty layout at once. removeListener unmaps the listener and, when its consumer
 * has no listeners left, drops the consumer and runs the stored teardown. One lock guards all
 * three maps.
 */
package app.window.layout

import adapter.WindowExtensionsAdapter
import android.app.Activity
import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import androidx.window.layout.adapter.extensions.MulticastConsumer
import version.PendingCallback
import executor.CallbackExecutor
import layout.LayoutListener
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal open class WindowLayoutCollector(
    private val windowLayoutComponent: WindowLayoutComponent,
    private val adapter: WindowExtensionsAdapter,
) : EmptyWindowLayoutProvider() {

    private val lock = ReentrantLock()
    private val consumersByContext = linkedMapOf<Context, MulticastConsumer>()
    private val contextByListener = linkedMapOf<LayoutListener, Context>()
    private val teardownByConsumer = linkedMapOf<MulticastConsumer, PendingCallback>()

    override fun addListener(context: Context, executor: CallbackExecutor, listener: LayoutListener) {
        lock.withLock {
            val existingConsumer = consumersByContext[context]
            // A later listener for the same context reuses the existing consumer, so no second
            // subscription is made.
            if (existingConsumer != null) {
                existingConsumer.a(listener)
                contextByListener[listener] = context
                return
            }

            val consumer = MulticastConsumer(context)
            consumersByContext[context] = consumer
            contextByListener[listener] = context
            consumer.a(listener)

            // A non-Activity context gets no subscription and no teardown entry.
            if (context !is Activity) {
                consumer.accept(WindowLayoutInfo(emptyList()))
                return
            }

            val teardown = adapter.subscribe(
                windowLayoutComponent,
                WindowLayoutInfo::class,
                context,
                WindowInfoConsumerReference(consumer),
            )
            teardownByConsumer[consumer] = teardown
        }
    }

    override fun removeListener(listener: LayoutListener) {
        lock.withLock {
            // A listener that was never added, or was already removed, is ignored.
            val context = contextByListener[listener] ?: return
            val consumer = consumersByContext[context] ?: return

            val listeners = consumer.d
            consumer.b.withLock {
                listeners.remove(listener)
            }

            contextByListener.remove(listener)
            // The context stays mapped while other listeners remain, so only the last removal
            // unregisters.
            if (!listeners.isEmpty()) {
                return
            }

            consumersByContext.remove(context)
            // A consumer for a non-Activity context has no teardown entry, so nothing is
            // unregistered for it.
            teardownByConsumer.remove(consumer)?.let { teardown ->
                teardown.unregister.invoke(teardown.target, teardown.callback)
            }
        }
    }
}
