/*
 * An empty marker interface that extends kotlin.Function and adds nothing.
 */
package app.functional;

import kotlin.Function;

public interface PlainMarker extends Function {
}
