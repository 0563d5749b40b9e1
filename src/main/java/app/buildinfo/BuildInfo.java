/*
 * Holds the build's settings as constants; Java inlines these compile-time values into the code
 * that reads them.
 */
package app.buildinfo;

public final class BuildInfo {
    public static final String VERSION_NAME = "2.17.1";
    public static final String PHASE = "real";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 10213;
    public static final String APPLICATION_ID = "com.example.messenger";
}
