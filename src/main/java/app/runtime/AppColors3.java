package app.runtime;

import kotlin.jvm.functions.Function2;

/**
 * Marker combining BackButtonContent with Function2; it declares no members.
 */
public interface AppColors3 extends BackButtonContent, Function2 {
}
