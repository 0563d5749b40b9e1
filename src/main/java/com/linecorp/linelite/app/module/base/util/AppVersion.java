/*
 * Holds a three-part numeric app version parsed from the dotted version name, and orders versions
 * part by part. Equality and hashing go through the major.minor.patch text, so two instances agree
 * exactly when all three numbers match.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.main.LineApplication;

public final class AppVersion implements Comparable
{
    /**
     * Returned by parse for any input that does not split into two or three parts.
     */
    private static AppVersion ZERO = new AppVersion(0, 0, 0);
    public final int major;
    public final int minor;
    private int patch;

    private AppVersion(final int major, final int minor, final int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public static AppVersion parse(final String version) {
        final String[] split = StringUtils.split(version, ".");
        if (3 == split.length) {
            return new AppVersion(StringUtils.parseIntOrZero(split[0]), StringUtils.parseIntOrZero(split[1]), StringUtils.parseIntOrZero(split[2]));
        }
        if (2 == split.length) {
            return new AppVersion(StringUtils.parseIntOrZero(split[0]), StringUtils.parseIntOrZero(split[1]), 0);
        }
        return AppVersion.ZERO;
    }

    public static AppVersion currentVersion() {
        return parse(LineApplication.getVersionName());
    }

    public static AppVersion installedVersion() {
        return parse(LineApplication.getVersionName());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AppVersion) {
            return toString().equals(obj.toString());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return toString().hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuffer().append(this.major).append(".").append(this.minor).append(".").append(this.patch).toString();
    }

    @Override
    public final int compareTo(final Object o) {
        // Anything that is not an AppVersion compares as equal rather than throwing.
        if (!(o instanceof AppVersion)) {
            return 0;
        }
        final AppVersion appVersion = (AppVersion)o;
        if (this.major == appVersion.major && this.minor == appVersion.minor && this.patch == appVersion.patch) {
            return 0;
        }
        // Major decides first, then minor, then patch; 2.0.0 sorts above 1.9.9 because the major
        // check returns before minor is looked at.
        if (this.major > appVersion.major) {
            return 1;
        }
        if (this.major < appVersion.major) {
            return -1;
        }
        if (this.minor > appVersion.minor) {
            return 1;
        }
        if (this.minor < appVersion.minor) {
            return -1;
        }
        if (this.patch > appVersion.patch) {
            return 1;
        }
        if (this.patch < appVersion.patch) {
            return -1;
        }
        return 0;
    }
}
