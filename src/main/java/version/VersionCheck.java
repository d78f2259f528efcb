/*
 * Base of a check chain. check either keeps the chain valid or turns it into a failed state, and
 * getValue yields the checked value or applies the failure handling. parse turns text into a
 * Version and returns null whenever the text does not match.
 */
package version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import strings.StringUtils;

abstract public class VersionCheck {

  /**
   * QUIET makes a failed check return null from getValue without logging anything.
   */
  public static final FailureMode defaultMode = FailureMode.QUIET;

  abstract public VersionCheck check(String message, Function1 predicate);

  abstract public Object getValue();

  public static Version parse(String version) {
    if (version == null || StringUtils.isBlank(version)) {
      return null;
    }
    // All three numeric parts are required: "1.2.3-rc1" parses to 1, 2, 3 and "rc1", while "1.2"
    // does not match and yields null.
    Matcher matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version);
    if (!matcher.matches()) {
      return null;
    }
    String group = matcher.group(1);
    if (group == null) {
      return null;
    }
    // Integer.parseInt throws NumberFormatException for digit runs beyond int range, for example
    // "99999999999.0.0".
    int n = Integer.parseInt(group);
    String group2 = matcher.group(2);
    if (group2 == null) {
      return null;
    }
    int n2 = Integer.parseInt(group2);
    String group3 = matcher.group(3);
    if (group3 == null) {
      return null;
    }
    int n3 = Integer.parseInt(group3);
    // With no suffix the label is the empty string, never null.
    String group4 = matcher.group(4) != null ? matcher.group(4) : "";
    group4.getClass();
    return new Version(n, n2, n3, group4);
  }
}
