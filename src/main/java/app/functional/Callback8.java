/*
 * Kotlin Function type with an eight-argument invoke that returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback8 extends Function {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8);
}
