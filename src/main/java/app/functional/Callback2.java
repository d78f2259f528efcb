/*
 * Kotlin Function type with a two-argument invoke that returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback2 extends Function {
	Object invoke(Object p1, Object p2);
}
