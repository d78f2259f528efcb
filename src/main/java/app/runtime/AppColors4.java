/*
 * Joins FetchOrderHistoryContinuation with Kotlin's one-argument Function1 and declares no
 * members.
 */
package app.runtime;

import kotlin.jvm.functions.Function1;

public interface AppColors4 extends FetchOrderHistoryContinuation, Function1 {
}
