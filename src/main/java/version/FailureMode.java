/*
 * Chooses how a failed check reports itself: throw, log, or stay silent.
 */
package version;

public enum FailureMode {
  STRICT,
  LOG,
  QUIET
}
