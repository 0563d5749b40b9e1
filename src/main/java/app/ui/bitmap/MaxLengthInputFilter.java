/*
 * Caps text input at maxLength Unicode code points, so a surrogate pair counts as one character
 * and is never split. Per the InputFilter contract, null accepts the edit unchanged, an empty
 * string rejects the inserted text, and a subsequence keeps only its leading part.
 */
package app.ui.bitmap;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthInputFilter implements InputFilter {
    public int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest instanceof CharSequence) {
            String old = dest.toString();

            // number of code point removed
            old = old.substring(dstart, dend);
            int removeLength = old.codePointCount(0, old.length());

            // length without removed part
            int currLength = dest.toString().codePointCount(0, dest.toString().length());
            // Code points that remain once the replaced range dest[dstart, dend) is removed.
            int excludedOldLength = currLength - removeLength;

            // more than preferred length, input not accepted
            if (excludedOldLength >= maxLength)
                return "";

            // if input length exceeds max length
            String inputStr = source.toString().substring(start, end);
            int inputLength = inputStr.codePointCount(0, inputStr.length());
            // Example with maxLength 5, dest "abc" and input "defg": 3 + 4 exceeds 5, so the loop
            // keeps "d" and "e", breaks at realLength 5 and returns "de".
            if (excludedOldLength + inputLength > maxLength) {
                // shrink until calculated length is maxLength
                int realLength = excludedOldLength;
                int itemRealEnd = start;
                while (itemRealEnd < end) {
                    int codePoint = Character.codePointAt(source, itemRealEnd);
                    // A code point above 0xFFFF occupies two chars, so the end index skips both
                    // while the count grows by one.
                    if (codePoint > 0xFFFF) {
                        // surrogate character, increase realEnd
                        itemRealEnd++;
                    }
                    realLength++;
                    itemRealEnd++;
                    if (realLength >= maxLength)
                        break;
                }

                if (start == itemRealEnd)
                    return "";

                return source.subSequence(start, itemRealEnd);
            }
            return null;
        } else {
            int keep = maxLength - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }
}
