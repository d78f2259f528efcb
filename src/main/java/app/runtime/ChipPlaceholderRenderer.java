/*
 * Two-argument variant of AuthComponentsKt whose getGetter return is narrowed to k0.
 */
package app.runtime;

import ib.k0;
import kotlin.jvm.functions.Function2;

public interface ChipPlaceholderRenderer extends AuthComponentsKt, Function2 {
    k0 getGetter();
}
