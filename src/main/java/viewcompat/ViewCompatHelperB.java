/*
 * Declares no members of its own; all of its behavior comes from its superclass.
 */
package viewcompat;

import androidx.core.view.q0;

final public class ViewCompatHelperB extends q0 {}
