/*
 * Kotlin Function type with a one-argument invoke that returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback1 extends Function {
	Object invoke(Object p1);
}
