package com.linecorp.linelite.ui.android.imagepicker;

import java.util.Locale;

/**
 * One photo given by file path and the time it was last modified (MediaStore DATE_MODIFIED).
 */
public final class PhotoEntry {
    public long dateModified;
    public String path;

    public PhotoEntry(String path, long dateModified) {
        this.path = path;
        this.dateModified = dateModified;
    }

    @Override
    public final String toString() {
        return String.format(Locale.ENGLISH, "PhotoEntry:%d path=%s", new Object[]{Integer.valueOf(hashCode()), this.path});
    }
}
