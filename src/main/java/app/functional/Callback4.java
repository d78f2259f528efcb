/*
 * Kotlin Function type with a four-argument invoke that returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback4 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4);
}
