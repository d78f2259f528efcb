/*
 * Models a major.minor.patch version with an optional pre-release label. Ordering compares a
 * lazily computed BigInteger supplied by SwitchedAction. equals and hashCode use only the three
 * numbers, so versions that differ only in their label are equal and hash alike. toString rebuilds
 * the dotted text form.
 */
package version;

import app.community.detail.SwitchedAction;


import kotlin.Lazy;

import java.math.BigInteger;

import strings.StringUtils;

final public class Version implements Comparable {

  /**
   * DEFAULT is 0.1.0 with an empty pre-release label.
   */
  public static final Version DEFAULT;
  public final int major;
  public final int minor;
  public final int patch;
  public final Lazy numericValue;
  public final String preRelease;

  static {
    new Version(0, 0, 0, "");
    DEFAULT = new Version(0, 1, 0, "");
    new Version(1, 0, 0, "");
  }

  public Version(int major, int minor, int patch, String preRelease) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
    this.preRelease = preRelease;
    // The numeric key is computed at most once, on the first compareTo that needs it, and is then
    // cached by the Lazy.
    this.numericValue = kotlin.LazyKt.lazy(new SwitchedAction(this, 25));
  }

  @Override
  public int compareTo(Object object) {
    BigInteger numericValue;
    BigInteger otherNumericValue;
    Version other = (Version) object;
    // Comparing with null throws NullPointerException here, and comparing with a non-Version
    // throws ClassCastException at the cast above.
    other.getClass();
    Object value = this.numericValue.getValue();
    value.getClass();
    numericValue = (BigInteger) value;
    value = other.numericValue.getValue();
    value.getClass();
    otherNumericValue = (BigInteger) value;
    return numericValue.compareTo(otherNumericValue);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof Version)) return false;
    Version other = (Version) object;
    return this.major == other.major && this.minor == other.minor &&
        this.patch == other.patch;
  }

  @Override
  public int hashCode() {
    int i = this.major;
    // For example, 1.2.3 gives 31*(31*(527+1)+2)+3 = 31*16370+3 = 507473.
    return 31 * (31 * (527 + i) + this.minor) + this.patch;
  }

  @Override
  public String toString() {
    String preRelease = this.preRelease;
    // A blank label adds nothing: 1.2.3 with label "beta" prints as 1.2.3-beta, and with an empty
    // label as 1.2.3.
    String preReleaseSuffix = !StringUtils.isBlank(preRelease) ? "-" + preRelease : "";
    int major = this.major;
    int minor = this.minor;
    int patch = this.patch;
    StringBuilder sb = new StringBuilder();
    sb.append(major);
    sb.append('.');
    sb.append(minor);
    sb.append('.');
    return sb.append(patch).append(preReleaseSuffix).toString();
  }
}
