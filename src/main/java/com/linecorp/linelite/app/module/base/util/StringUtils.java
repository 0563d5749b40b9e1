/*
 * Static string helpers: null checks, comparisons, number parsing with fallbacks, splitting and
 * joining on literal delimiters, hex conversion and code-point handling. Most methods accept null
 * and return a default or empty result instead of throwing; split2, decodeHexAfterPrefix,
 * bytesToHex, hexToBytes and truncateCodePoints need a non-null argument.
 */
package com.linecorp.linelite.app.module.base.util;

import app.chat.api.AppUtilKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public final class StringUtils
{
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * An empty string counts as missing just like null, so "" also yields defaultValue.
     */
    public static String defaultIfEmpty(String value, String defaultValue)
    {
        if (isEmpty(value)) {
            return defaultValue;
        }
        return value;
    }

    public static String join(String[] elements, String delimiter)
    {
        if ((elements == null) || (elements.length == 0)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The delimiter goes only between elements: {"a","b","c"} with "," gives "a,b,c", and a
        // null element appends "null".
        for (int i = 0; i < elements.length; i++)
        {
            sb.append(elements[i]);
            if (i < elements.length - 1) {
                sb.append(delimiter);
            }
        }
        return sb.toString();
    }

    public static String join(Collection elements, String delimiter)
    {
        if ((elements == null) || (elements.size() == 0)) {
            return "";
        }
        StringBuffer buf = new StringBuffer();
        Iterator it = elements.iterator();
        while (it.hasNext())
        {
            // Each element is cast to String, so a collection holding other types throws
            // ClassCastException.
            buf.append((String)it.next());
            if (it.hasNext()) {
                buf.append(delimiter);
            }
        }
        return buf.toString();
    }

    public static String replace(String string, String replace, String with)
    {
        if (string == null) {
            return "";
        }
        // String.replaceAll treats replace as a regular expression and with as a replacement
        // pattern, so characters such as '.' or '$' carry regex meaning rather than standing for
        // themselves.
        return string.replaceAll(replace, with);
    }

    public static String replaceNewlines(String text)
    {
        return replace(text, "\n", " ");
    }

    /**
     * Splits on a literal delimiter and keeps empty pieces: "a..b" on "." gives {"a","","b"}, "a."
     * gives {"a",""}, "" gives {""} and null gives an empty array.
     */
    public static String[] split(String string, String delimiterSTR)
    {
        String line = string;
        Vector result = new Vector();
        if (line != null)
        {
            while (line.indexOf(delimiterSTR) >= 0)
            {
                int loc = line.indexOf(delimiterSTR);
                result.addElement(line.substring(0, loc));
                line = line.substring(loc + delimiterSTR.length());
            }
            result.addElement(line);
        }
        return AppUtilKt.vectorToStringArray(result);
    }

    public static byte[] decodeHexAfterPrefix(String text)
    {
        // The first character is dropped and the rest is read as hex digit pairs, e.g. "x0aff"
        // gives {0x0a, 0xff}.
        String hex = text.substring(1);
        char[] chararry = new char[hex.length()];
        for (int a = 0; a < hex.length(); a++) {
            chararry[a] = hex.charAt(a);
        }
        int len = chararry.length;
        byte[] out = new byte[len >> 1];
        for (int i = 0; i < len; i++)
        {
            int f = Character.digit(chararry[i], 16) << 4;
            // The pre-increment makes each pass consume two characters and leaves i odd, so i >> 1
            // is the pair index: i = 1 writes out[0] and i = 3 writes out[1].
            f |= Character.digit(chararry[(++i)], 16);

            out[(i >> 1)] = ((byte)f);
        }
        return out;
    }

    public static String trimFullWidthSpaces(String input)
    {
        if (input == null) {
            return "";
        }
        input = input.trim();
        while (input.startsWith("　")) {
            input = input.substring(1);
        }
        while (input.endsWith("　")) {
            input = input.substring(0, input.length() - 1);
        }
        return input;
    }

    public static int parseIntOrZero(String string)
    {
        try
        {
            // Integer.parseInt throws NumberFormatException for null as well, so null, "" and
            // "12a" all give 0.
            return Integer.parseInt(string);
        }
        catch (NumberFormatException e) {}
        return 0;
    }

    public static boolean isEmpty(String string)
    {
        return (string == null) || (string.length() <= 0);
    }

    public static int compareNullSafe(String string1, String string2)
    {
        // Reference equality covers two nulls; otherwise null orders before any string.
        if (string1 == string2) {
            return 0;
        }
        if (string1 == null) {
            return -1;
        }
        if (string2 == null) {
            return 1;
        }
        return string1.compareTo(string2);
    }

    public static int parseIntOrMinusOne(String text)
    {
        int result = -1;
        try
        {
            // -1 doubles as the failure value, so the text "-1" and unparsable input give the same
            // result.
            result = Integer.parseInt(text);
        }
        catch (Exception e) {}
        return result;
    }

    /**
     * Same splitting as split but without the null guard, so string must be non-null.
     */
    public static String[] split2(String string, String delimiterSTR)
    {
        String line = string;
        Vector result = new Vector();
        while (line.indexOf(delimiterSTR) >= 0)
        {
            int loc = line.indexOf(delimiterSTR);
            result.addElement(line.substring(0, loc));
            line = line.substring(loc + delimiterSTR.length());
        }
        result.addElement(line);

        String[] rArray = new String[result.size()];
        if (result.size() > 0) {
            for (int loop = 0; loop < result.size(); loop++) {
                rArray[loop] = ((String)result.elementAt(loop));
            }
        }
        return rArray;
    }

    public static int parseIntOrDefault(String string, int defaultValue)
    {
        try
        {
            return Integer.parseInt(string);
        }
        catch (NumberFormatException e) {}
        return defaultValue;
    }

    /**
     * Null returns the default before parsing; any parse exception, such as for "1.5" or an
     * out-of-range number, also gives the default.
     */
    public static long parseLongOrDefault(String string, long defaultValyue)
    {
        if (string == null) {
            return defaultValyue;
        }
        try
        {
            return Long.parseLong(string);
        }
        catch (Exception e) {}
        return defaultValyue;
    }

    public static String bytesToHex(byte[] src)
    {
        StringBuffer stringBuffer = new StringBuffer(src.length << 1);
        for (int i = 0; i < src.length; i++)
        {
            // Masking with 0xFF maps negative bytes to 128..255, and the padding keeps two
            // lowercase digits per byte: {0x0f, (byte)0xa0} gives "0fa0".
            int value = src[i] & 0xFF;
            if (value < 16) {
                stringBuffer.append('0');
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        return stringBuffer.toString();
    }

    public static byte[] hexToBytes(String hex)
    {
        // The length is halved with truncation, so a trailing odd character is ignored: "0aF"
        // gives {0x0a}; a non-hex pair throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] = ((byte)Integer.parseInt(hex.substring(i << 1, (i << 1) + 2), 16));
        }
        return bytes;
    }

    public static Vector splitRecords(String recordInput)
    {
        Vector v = new Vector();
        if ((recordInput == null) || (recordInput.length() == 0)) {
            return v;
        }
        // records are separated by the ASCII record separator
        String[] records = split(recordInput, "\u001e");
        for (int i = 0; i < records.length; i++) {
            v.addElement(records[i]);
        }
        return v;
    }

    public static int[] toCodePoints(String text)
    {
        // Returns null, not an empty array, for null or empty text.
        if (isEmpty(text)) {
            return null;
        }
        ArrayList list = new ArrayList();
        // Steps by charCount so a surrogate pair is read as one code point: a single supplementary
        // character gives an array of length 1 though its length() is 2.
        for (int i = 0; i < text.length(); i += Character.charCount(Character.codePointAt(text, i))) {
            list.add(Integer.valueOf(Character.codePointAt(text, i)));
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            result[i] = ((Integer)list.get(i)).intValue();
        }
        return result;
    }

    public static String truncateCodePoints(String text)
    {
        boolean needToTruncate = false;
        int thresholdSTR = 50;
        // Text of at most 50 chars, or of at most 50 code points, comes back unchanged; only
        // longer text is scanned.
        if (text.length() <= thresholdSTR) {
            needToTruncate = false;
        } else if (text.codePointCount(0, text.length()) > thresholdSTR) {
            needToTruncate = true;
        }
        if (!needToTruncate) {
            return text;
        }
        int count = 0;
        char highSurrogate = 0;
        boolean modifier = false;
        for (int i = 0; i < text.length(); i++)
        {
            char localChar = text.charAt(i);
            int code = Character.codePointAt(text, i);
            // A code of 1114111 ends skip mode and is then counted as an ordinary character.
            if (1114111 == code) {
                modifier = false;
            }
            if (modifier) {
                continue;
            }
            // Codes from 1048832 to 1114110 start skip mode: that character and every following
            // one up to the ending code are not counted.
            if ((1048832 <= code) && (code <= 1114110))
            {
                modifier = true;
            }
            else
            {
                // A low surrogate that follows its high surrogate is not counted, so each pair
                // counts once; on the 50th counted character the text is cut just after it,
                // keeping both halves of a pair.
                if ((!Character.isSurrogatePair(highSurrogate, localChar)) && (++count >= 50)) {
                    return text.substring(0, i + Character.charCount(code));
                }
                highSurrogate = localChar;
            }
        }
        // Reached when fewer than 50 characters are counted, for example because many were
        // skipped.
        return text;
    }

    public static String firstFourChars(String text)
    {
        if (isEmpty(text)) {
            return "";
        }
        if (text.length() > 4) {
            return text.substring(0, 4);
        }
        return text;
    }

    public static boolean equalsNullSafe(String one, String another)
    {
        // Two nulls are equal, and a single null is unequal to anything.
        if ((one == null) && (another == null)) {
            return true;
        }
        if ((one == null) || (another == null)) {
            return false;
        }
        return one.equals(another);
    }
}
