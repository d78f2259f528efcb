/*
 * Represents a version check that has already failed. It keeps the rejected value, the failing
 * check's message and the failure mode. The exception is built eagerly at construction, so its
 * stack trace reflects where the check failed. getValue then throws it, logs it or returns null,
 * depending on the mode. Later checks return this same object, so the first failure is the one
 * reported.
 */
package version;

import android.util.Log;

import collections.ArrayUtils;

import errors.StrictModeException;

import kotlin.jvm.functions.Function1;

final public class InvalidVersionCheck extends VersionCheck {

  public final StrictModeException error;
  public final String name;
  public final FailureMode mode;
  public final Object value;

  public InvalidVersionCheck(Object value, String name, VersionCheckContext checkContext, FailureMode mode) {
    // These getClass calls act as null checks: a null value or mode throws NullPointerException
    // here.
    value.getClass();
    mode.getClass();
    this.value = value;
    this.name = name;
    this.mode = mode;
    StrictModeException exception = new StrictModeException(name + " value: " + value);
    StackTraceElement[] stackTrace = exception.getStackTrace();
    stackTrace.getClass();
    // Drops the first two stack frames, so the trace starts further up the call chain than this
    // constructor.
    exception.setStackTrace((StackTraceElement[])ArrayUtils.drop(2, stackTrace).toArray(new StackTraceElement[0]));
    this.error = exception;
  }

  @Override
  public VersionCheck check(String message, Function1 predicate) {
    return this;
  }

  @Override
  public Object getValue() {
    int ordinal = this.mode.ordinal();
    if (ordinal == 0) {
      throw InvalidVersionCheck.<RuntimeException>rethrow(this.error);
    }
    if (ordinal == 1) {
      Object object = this.value;
      object.getClass();
      // LOG mode writes the same text as the exception message, under the tag "g".
      Log.d("g", ((Object) this.name) + " value: " + object);
      return null;
    }
    if (ordinal == 2) {
      return null;
    }
    androidx.media3.exoplayer.hls.playlist.a_2.d();
    return null;
  }

  // Throws the error without declaring it as a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
