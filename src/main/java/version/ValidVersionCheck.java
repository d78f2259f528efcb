/*
 * Holds a value that has passed every check so far. check runs the predicate on that value and
 * returns this on success. On failure it switches to an InvalidVersionCheck that carries the
 * message and the same mode.
 */
package version;

import kotlin.jvm.functions.Function1;

final public class ValidVersionCheck extends VersionCheck {

  public final VersionCheckContext context;
  public final FailureMode mode;
  public final Object value;

  public ValidVersionCheck(Object value, FailureMode mode, VersionCheckContext checkContext) {
    value.getClass();
    mode.getClass();
    this.value = value;
    this.mode = mode;
    this.context = checkContext;
  }

  @Override
  public VersionCheck check(String message, Function1 predicate) {
    Object object = this.value;
    // A predicate that returns null throws NullPointerException on unboxing, and one that returns
    // a non-Boolean throws ClassCastException.
    return (Boolean)predicate.invoke(object) ? this : new InvalidVersionCheck(object, message, this.context, this.mode);
  }

  @Override
  public Object getValue() { return this.value; }
}
