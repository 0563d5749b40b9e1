package com.linecorp.linelite.ui.android.imagepicker;

import java.util.Locale;

/**
 * One photo given by file path and media id; both are part of the thumbnail cache key.
 */
public final class PhotoEntry {
    public long mediaId;
    public String path;

    public PhotoEntry(String path, long mediaId) {
        this.path = path;
        this.mediaId = mediaId;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "PhotoEntry:%d path=%s", new Object[]{Integer.valueOf(hashCode()), this.path});
    }
}
