/*
 * Marker joining BackButtonContent with Function1; it declares no members.
 */
package app.runtime;

import kotlin.jvm.functions.Function1;

public interface CategoryHeaderContent extends BackButtonContent, Function1 {
}
