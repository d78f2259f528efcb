/*
 * Kotlin Function type with a three-argument invoke that returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback3 extends Function {
    Object invoke(Object p1, Object p2, Object p3);
}
