/*
 * Marker over FunctionAdapter that declares nothing itself, so it carries only FunctionAdapter's
 * callable flags.
 */
package app.runtime;

public interface FetchOrderHistoryContinuation extends FunctionAdapter {
}
