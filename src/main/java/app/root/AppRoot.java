/*
 * Final class that adds no members, so all of its behavior comes from its superclass.
 */
package app.root;

public final class AppRoot extends hf.a_2 {
}
