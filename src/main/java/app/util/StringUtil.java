/*
 * String helpers for null-tolerant comparison, number parsing with defaults, joining, delimiter
 * splitting, and hex conversion in both directions. Every method is static and shares no state,
 * apart from LINE_SEPARATOR, which is read from the system properties once.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class StringUtil {

	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Identical references, including both null, give 0 and a null first gives -1; a null second
	 * with a non-null first reaches compareTo and throws.
	 */
	public static int compareStrings(String first, String second) {
		if (first == second) {
			return 0;
		}
		if (first == null) {
			return -1;
		}
		return first.compareTo(second);
	}

	public static boolean equalsNullSafe(String first, String second) {
		boolean result = false;
		if (first == null && second == null) {
			return true;
		}
		if (first != null && second != null) {
			return first.equals(second);
		}
		return result;
	}

	/**
	 * Any parse failure, including overflow or text such as "12a", returns the default.
	 */
	public static long parseLongOr(String str, long defaultValue) {
		if (str == null) {
			return defaultValue;
		}
		try {
			return Long.parseLong(str);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	// Decodes the hex digits that follow the first character
	public static byte[] decodeHexString(String str) {
		String substring = str.substring(1);
		int len = substring.length();
		char[] toCharArray = new char[len];
		int i = 0;
		for (int index = 0; index < substring.length(); index++) {
			toCharArray[index] = substring.charAt(index);
		}
		// The remaining text must have an even length; for example, "#0aff" gives 0x0a and 0xff.
		byte bytes[] = new byte[(len >> 1)];
		int idx = 0;
		int pos = 0;

		while (pos < len) {
			i = (Character.digit(toCharArray[pos++], 16) << 4) | Character.digit(toCharArray[pos++], 16);
			bytes[idx++] = (byte) (i & 0xff);
		}

		return bytes;
	}

	public static boolean isEmpty(String str) {
		return str == null || str.length() <= 0;
	}

	/**
	 * Null or empty gives defaultValue.
	 */
	public static String orDefault(String str, String defaultValue) {
		return isEmpty(str) ? defaultValue : str;
	}

	/**
	 * The separator goes only between items, so a, b, c with "," gives "a,b,c".
	 */
	public static String join(Collection<String> list, String separator) {
		if (list == null || list.size() == 0) {
			return "";
		}

		StringBuffer stringBuffer = new StringBuffer();

		for (Iterator<String> it = list.iterator(); it.hasNext();) {
			String next = it.next();
			stringBuffer.append(next);
			if (it.hasNext()) {
				stringBuffer.append(separator);
			}
		}
		return stringBuffer.toString();
	}

	public static String joinArray(String[] strArr, String separator) {
		if (strArr == null || strArr.length == 0) {
			return "";
		}

		StringBuilder stringBuilder = new StringBuilder();

		for (int i = 0; i < strArr.length; i++) {
			stringBuilder.append(strArr[i]);
			if (i < strArr.length - 1) {
				stringBuilder.append(separator);
			}
		}

		return stringBuilder.toString();
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null too, so a null string also returns
	 * otherwise.
	 */
	public static int parseIntOr(String str, int otherwise) {
		try {
			return Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/**
	 * regex and replacement follow String.replaceAll rules, so characters such as '.' or '$' are
	 * special.
	 */
	public static String replaceAllOrEmpty(String str, String regex, String replacement) {
		if (str == null) {
			return "";
		}

		return str.replaceAll(regex, replacement);
	}

	/**
	 * Yields one more element than there are delimiter matches, so "a,,b" gives "a", "" and "b"
	 * and a trailing delimiter adds a final "". The delimiter must be non-empty, since an empty
	 * one is found at index 0 forever.
	 */
	public static String[] splitString(String str, String delimiter) {
		Vector<String> vector = new Vector<String>();
		int index = str.indexOf(delimiter);
		while (index >= 0) {
			vector.addElement(str.substring(0, index));
			str = str.substring(delimiter.length() + index);
			index = str.indexOf(delimiter);
		}

		vector.addElement(str);

		String[] strArr = new String[vector.size()];

		if (vector.size() > 0) {
			for (int i = 0; i < vector.size(); i++) {
				strArr[i] = vector.elementAt(i);
			}
		}

		return strArr;
	}

	/**
	 * Records are separated by the U+001E character; null or empty data gives an empty vector.
	 */
	public static Vector<String> splitRecords(String data) {
		Vector<String> records = new Vector<String>();
		if (data == null || data.length() == 0) {
			return records;
		}
		String[] strArr = splitToArray(data, "\u001e");
		for (int i = 0; i < strArr.length; i++) {
			records.addElement(strArr[i]);
		}
		return records;
	}

	/**
	 * Same splitting as splitString, except null data gives an empty array.
	 */
	public static String[] splitToArray(String data, String delimiter) {
		Vector<String> vector = new Vector<String>();

		if (data != null) {
			int index = data.indexOf(delimiter);
			while (index >= 0) {
				vector.addElement(data.substring(0, index));
				data = data.substring(delimiter.length() + index);
				index = data.indexOf(delimiter);
			}
			vector.addElement(data);
		}

		String[] strArr;
		synchronized (vector) {
			strArr = new String[vector.size()];
			for (int i = 0; i < vector.size(); i++) {
				strArr[i] = vector.elementAt(i);
			}
		}

		return strArr;
	}

	/**
	 * Reads two hex digits per byte and ignores a trailing odd digit; "0aff" gives 10 and -1,
	 * since 255 wraps when cast to byte.
	 */
	public static byte[] hexToByteArray(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int k = 0; k < bytes.length; k++) {
			bytes[k] = (byte)Integer.parseInt(hex.substring(k * 2, k * 2 + 2), 16);
		}
		return bytes;
	}

	/**
	 * Masking with 0xff avoids sign extension, and values below 16 get a leading '0', so 0x0A
	 * becomes "0a".
	 */
	public static String toHexString(byte[] data) {
		StringBuffer buffer = new StringBuffer(data.length * 2);

		for (int index = 0; index < data.length; index++) {
			int idx = data[index] & 0xff;
			if (idx < 16) {
				buffer.append('0');
			}
			buffer.append(Integer.toHexString(idx));
		}

		return buffer.toString();

	}

}
