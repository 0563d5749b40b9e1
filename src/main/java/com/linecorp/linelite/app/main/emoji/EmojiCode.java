/*
 * Holds the Unicode code points of one emoji. From them it builds a debug string, a lowercase hex
 * key, and image file names based on that key; getFileName and getIndexedFileName both build on
 * getHexCode.
 */
package com.linecorp.linelite.app.main.emoji;

import java.util.Locale;

public final class EmojiCode
{
    /**
     * Stores the caller's varargs array as given, without copying it.
     */
    private int[] codePoints;

//SUPPRESS CHECKSTYLE
    public EmojiCode(int... codePoints)
    {
        this.codePoints = codePoints;
    }

    @Override
    public final String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append("[EMOJI] ");
        result.append("codes=");

        for (int c : codePoints) {
            result.append(" 0x");
            // Unlike getHexCode, this prints each code point without padding, so 0x23 appears as
            // "0x23".
            result.append(Integer.toString(c, 16).toLowerCase(Locale.ENGLISH));
        }

        return result.toString();
    }

    public final String getFileName()
    {
        return "s64_" + getHexCode() + ".png";
    }

    public final String getIndexedFileName(int index)
    {
        return getFileName() + "_" + index;
    }

    /**
     * Pads each code point to at least four lowercase hex digits and joins them with hyphens, so
     * (0x23, 0x20e3) gives "0023-20e3" and the file name "s64_0023-20e3.png". An empty array
     * throws at codePoints[0].
     */
    public final String getHexCode()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.ENGLISH, "%04x", codePoints[0]));

        for (int i = 1; i < codePoints.length; i++) {
            sb.append("-");
            sb.append(String.format(Locale.ENGLISH, "%04x", codePoints[i]));
        }

        return sb.toString();
    }
}
