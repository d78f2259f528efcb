/*
 * Kotlin Function type whose invoke takes no arguments and returns Object.
 */
package app.functional;

import kotlin.Function;

public interface Callback0 extends Function {
    Object invoke();
}
