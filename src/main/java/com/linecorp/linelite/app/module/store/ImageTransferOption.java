/*
 * Two fixed image transfer settings, each pairing a stored code with a width, a height value and a
 * label from MessageBundle. fromCode turns a saved code back into one of them.
 */
package com.linecorp.linelite.app.module.store;

import com.linecorp.linelite.app.module.messages.MessageBundle;

public final class ImageTransferOption {

    public static final ImageTransferOption LOW = new ImageTransferOption(1, 960, 50, MessageBundle.getMessage(528));
    public static final ImageTransferOption HIGH = new ImageTransferOption(2, 1280, 70, MessageBundle.getMessage(529));

    private static final ImageTransferOption[] VALUES = { LOW, HIGH };

    /**
     * Any code other than 1 or 2 returns LOW, never null.
     */
    public static ImageTransferOption fromCode(int code) {
        for (int i = 0; i < VALUES.length; i++) {
            if (VALUES[i].code == code) {
                return VALUES[i];
            }
        }
        return LOW;
    }

    public final String label;
    public final int code;
    public final int width;
    public final int height;

    private ImageTransferOption(int code, int width, int height, String label) {
        this.code = code;
        this.width = width;
        this.height = height;
        if (width != 1280) {
            new StringBuilder("r.").append(width).append("x").append(width);
        }
        this.label = label;
    }

}
