/*
 * Joins FetchOrderHistoryContinuation with Kotlin's zero-argument Function0 and declares no
 * members.
 */
package app.runtime;

import kotlin.jvm.functions.Function0;

public interface FeedTab extends FetchOrderHistoryContinuation, Function0 {
}
