/*
 * Holds an emoji as a sequence of Unicode code points and turns it into a hex key and an image
 * file name.
 */
package app.emoji;

import java.util.Locale;

public class Emoji {

    public int[] codes;

    public Emoji(int... codes) {

        this.codes    = codes;
    }

    /**
     * For codes {0x23, 0x20e3} the result is "0023-20e3". Values shorter than four hex digits are
     * zero-padded and longer ones are kept whole. An empty array throws at codes[0].
     */
    public String hexCodes() {

        StringBuilder hexCode = new StringBuilder();
        hexCode.append(String.format(Locale.ENGLISH, "%04x", codes[0]));

        for (int i = 1; i < codes.length; i++) {

            hexCode.append("-");
            hexCode.append(String.format(Locale.ENGLISH, "%04x", codes[i]));
        }

        return hexCode.toString();
    }

    /**
     * The index goes after the extension, for example "s64_0023-20e3.png_2".
     */
    public String indexedFileName(int index) {

        return fileName() + "_" + index;
    }

    public String fileName() {

        return "s64_" + hexCodes() + ".png";
    }

    @Override
    public String toString() {

        StringBuilder result = new StringBuilder();
        result.append("[EMOJI] ");
        result.append("codes=");
        for (int cp : codes) {
            result.append(" 0x");
            result.append(Integer.toString(cp, 16).toLowerCase(Locale.ENGLISH));
        }
        return result.toString();
    }
}
