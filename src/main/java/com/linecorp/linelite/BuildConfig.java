package com.linecorp.linelite;

import app.buildinfo.BuildInfo;

/**
 * Build constants of this package. DevFlags reads PHASE by reflection; the value is the one in
 * app.buildinfo.BuildInfo.
 */
public final class BuildConfig {

    public static final String PHASE = BuildInfo.PHASE;

    private BuildConfig() {
    }
}
