/*
 * Immutable three-part version number that parses from a dotted string and orders by major, then
 * minor, then patch. Equality and hashing both go through toString, so two instances are equal
 * exactly when all three parts match.
 */
package app.util;

public class Version implements Comparable {
  public static final Version ZERO = new Version(0, 0, 0);

  public final int major;
  public final int minor;
  public final int patch;

  public Version(int major, int minor, int patch) {
    this.major = major;
    this.minor = minor;
    this.patch = patch;
  }

  /**
   * Version string format is "major.minor.patch" like "1.3.2"
   * @param strVersion version string
   * @return object of Version
   */
  static public Version parse(String strVersion) {
    String[] strVer = StringUtil.splitToArray(strVersion, ".");

    if (3 == strVer.length) {
      return new Version(
          StringUtil.parseIntOr(strVer[0], 0),
          StringUtil.parseIntOr(strVer[1], 0),
          StringUtil.parseIntOr(strVer[2], 0));
    } else if (2 == strVer.length) {
      return new Version(
          StringUtil.parseIntOr(strVer[0], 0),
          StringUtil.parseIntOr(strVer[1], 0),
          0);
    } else
      return Version.ZERO;
  }

  @Override
  public int compareTo(Object o) {
    // Objects that are not a Version compare as equal, returning 0.
    if (!(o instanceof Version))
      return 0;

    Version aVer = (Version) o;

    if (major == aVer.major && minor == aVer.minor && patch == aVer.patch)
      return 0;

    // Parts compare as numbers, not text, so 1.10.0 is greater than 1.9.5 at the minor step.
    if (major > aVer.major)
      return 1;
    else if (major < aVer.major)
      return -1;

    if (minor > aVer.minor)
      return 1;
    else if (minor < aVer.minor)
      return -1;

    if (patch > aVer.patch)
      return 1;
    else if (patch < aVer.patch)
      return -1;

    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Version))
      return false;

    Version aVer = (Version) o;

    return toString().equals(aVer.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public String toString() {
      return new StringBuffer().append(major).append(".").append(minor).append(".").append(patch).toString();
  }
}
