package com.linecorp.linelite.app.base;

import java.io.InputStream;

/**
 * Declares a single lookup that opens a named asset as an InputStream.
 */
public interface AssetOpener {

    InputStream openAsset(String name);
}
