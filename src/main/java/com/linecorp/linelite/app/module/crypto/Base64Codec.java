/*
 * Encodes bytes to standard Base64 text with '=' padding, and decodes such text back to bytes. It
 * uses two lookup tables that the static initializer fills when the class loads. encode walks the
 * input in 3-byte groups, writes 4 characters per group, then pads a final 1- or 2-byte remainder.
 * decode first drops every character outside the alphabet and the padding, then turns each
 * 4-character group back into up to 3 bytes.
 */
package com.linecorp.linelite.app.module.crypto;

public final class Base64Codec {
	private static final byte[] NEWLINE_BYTES = "\r\n".getBytes();
	/**
	 * Maps a character code to its 6-bit value, or to -1 for characters outside the alphabet;
	 * decode only indexes it with non-negative bytes, so indices stay within 0..127.
	 */
	private static byte[] DECODE_TABLE = new byte[255];
	/**
	 * Inverse of DECODE_TABLE: maps a 6-bit value 0..63 to its character code.
	 */
	private static byte[] ENCODE_TABLE = new byte[64];
	static {
		int i;
		for (i = 0; i < 255; i++)
			DECODE_TABLE[i] = -1;

		for (i = 'Z'; i >= 'A'; i--)
			DECODE_TABLE[i] = (byte) (i - 'A');

		for (i = 'z'; i >= 'a'; i--)
			DECODE_TABLE[i] = (byte) (26 + (i - 'a'));

		for (i = '9'; i >= '0'; i--)
			DECODE_TABLE[i] = (byte) (52 + (i - '0'));

		// Values 62 and 63 complete the alphabet after 26 upper-case letters, 26 lower-case
		// letters and 10 digits.
		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;
		for (i = 0; i <= 25; i++)
		{
			ENCODE_TABLE[i] = (byte) ('A' + i);
		}
		int n = 0;
		for (i = 26; i <= 51; i++)
		{
			ENCODE_TABLE[i] = (byte) ('a' + n);
			n++;
		}
		n = 0;
		for (i = 52; i <= 61; i++)
		{
			ENCODE_TABLE[i] = (byte) ('0' + n);
			n++;
		}
		ENCODE_TABLE[62] = 43;
		ENCODE_TABLE[63] = 47;
	}
	public static String encodeToString(byte[] bytes)
	{
		return new String(encode(bytes));
	}
	public static byte[] decode(String text)
	{
		byte[] input = text.getBytes();
		byte[] buffer = new byte[input.length];
		int j = 0;
		int i = 0;
		// keep only base64 characters and padding
		while (j < input.length)
		{
			byte b1 = input[j];
			if (b1 == '=' || (b1 >= 0 && DECODE_TABLE[b1] != -1))
			{
				int k = i + 1;
				buffer[i] = input[j];
				i = k;
			}

			j++;
		}
		byte[] chars = new byte[i];
		System.arraycopy(buffer, 0, chars, 0, i);
		if (chars.length == 0)
			return new byte[0];

		int groupCount = chars.length / 4;
		i = chars.length;
		// Trailing padding is not counted toward the output size; input made only of padding
		// yields an empty array.
		while (chars[(i - 1)] == '=')
		{
			i--;
			if (i != 0)
				continue;
			return new byte[0];
		}
		// Each 4-character group yields 3 bytes, so the output size is the unpadded character
		// count minus one per group: "TWE=" has 3 significant characters and 1 group, giving 2
		// bytes, while "TWFu" gives 4 - 1 = 3.
		buffer = new byte[i - groupCount];
		i = 0;
		j = 0;
		while (i < groupCount)
		{
			int k = 0 + ((i << 2) + 2);
			byte b2 = chars[k];
			byte b1 = chars[(k + 1)];
			byte b3 = DECODE_TABLE[chars[(i << 2)]];
			byte b4 = DECODE_TABLE[chars[((i << 2) + 1)]];
			// A '=' in the third slot means the group carries one byte; a '=' only in the fourth
			// slot means it carries two.
			if ((b2 == '=') || (b1 == '='))
			{
				if (b2 == '=')
				{
					buffer[(j + 0)] = ((byte) ((b3 << 2) | b4 >> 4));
				}
				else if (b1 == '=')
				{
					byte b5 = DECODE_TABLE[b2];
					buffer[(j + 0)] = ((byte) ((b3 << 2) | b4 >> 4));
					buffer[(j + 1)] = ((byte) ((b4 & 0xF) << 4 | b5 >> 2 & 0xF));
				}
			}
			else
			{
				b2 = DECODE_TABLE[b2];
				b1 = DECODE_TABLE[b1];
				buffer[(j + 0)] = ((byte) (b3 << 2 | b4 >> 4));
				buffer[(j + 1)] = ((byte) ((b4 & 0xF) << 4 | b2 >> 2 & 0xF));
				buffer[(j + 2)] = ((byte) (b2 << 6 | b1));
			}
			i++;
			j += 3;
		}
		return buffer;
	}
	public static byte[] encode(byte[] bytes)
	{
		int nBits6 = bytes.length * 8;// actual bit length
		int nLenExtraBit6 = nBits6 % 24;
		int nCharCnt = nBits6 / 24;
		// Output is 4 characters per full 3-byte group, plus 4 more for a 1- or 2-byte remainder:
		// 4 input bytes give 32 bits, which is one full group and 8 leftover bits, so 8
		// characters.
		byte[] output = new byte[nLenExtraBit6 != 0 ? (nCharCnt + 1) * 4 : nCharCnt * 4];
		// convert 3 bytes to 4 base64 chars
		int nOffsetSrc = 0, nOffsetDest = 0, nIdx = 0;
		byte b1, b2, b3; // tri-octet
		byte b4, b5, b6, b7;
		for (; nIdx < nCharCnt; nIdx++, nOffsetSrc = nIdx * 3)
		{
			b1 = bytes[nOffsetSrc];
			b2 = bytes[(nOffsetSrc + 1)];
			b3 = bytes[(nOffsetSrc + 2)];
			b5 = (byte) (b2 & 0xF);
            b6 = (byte) (b1 & 3);
            
			// Java bytes are signed and >> sign-extends, so for a negative byte the XOR clears the
			// copied sign bits before the cast, leaving an index in 0..63 (0xFF gives 63); the
			// next two lines do the same for the 4-bit and 2-bit pieces.
			b4 = (byte) ((b1 & 0x80) == 0 ? b1 >> 2 : b1 >> 2 ^ 0xC0);
			b2 = (byte) ((b2 & 0x80) == 0 ? b2 >> 4 : b2 >> 4 ^ 0xF0);
			b7 = (byte) ((b3 & 0x80) == 0 ? b3 >> 6 : b3 >> 6 ^ 0xFC);
			// Worked case: "Man" (77, 97, 110) gives indices 19, 6|1<<4 = 22, 1|1<<2 = 5 and
			// 110&0x3F = 46, which is "TWFu".
			output[(nOffsetDest + 0)] = ENCODE_TABLE[b4];
			output[(nOffsetDest + 1)] = ENCODE_TABLE[(b2 | b6 << 4)];
			output[(nOffsetDest + 2)] = ENCODE_TABLE[(b7 | b5 << 2)];
			output[(nOffsetDest + 3)] = ENCODE_TABLE[(b3 & 0x3F)];
			nOffsetDest += 4;
		}
		nOffsetSrc = nIdx * 3;
		// One leftover byte makes two characters plus two padding characters; two leftover bytes
		// make three characters plus one.
		if (nLenExtraBit6 == 8)// one trailing byte
		{
			b1 = bytes[nOffsetSrc];
			b5 = (byte) (b1 & 3);
			b4 = (byte) ((b1 & 0x80) == 0 ? b1 >> 2 : b1 >> 2 ^ 0xC0);
			output[(nOffsetDest + 0)] = ENCODE_TABLE[b4];
			output[(nOffsetDest + 1)] = ENCODE_TABLE[(b5 << 4)];
			output[(nOffsetDest + 2)] = 61;
			nOffsetDest += 3;
			output[(nOffsetDest + 0)] = 61;
		}
		else if (nLenExtraBit6 == 16)
		{
			b1 = bytes[nOffsetSrc];
			b2 = bytes[(nOffsetSrc + 1)];
			b3 = (byte) (b2 & 0xF);
			b5 = (byte) (b1 & 3);
			b4 = (byte) ((b1 & 0x80) == 0 ? b1 >> 2 : b1 >> 2 ^ 0xC0);
			b2 = (byte) ((b2 & 0x80) == 0 ? b2 >> 4 : b2 >> 4 ^ 0xF0);
			output[(nOffsetDest + 0)] = ENCODE_TABLE[b4];
			output[(nOffsetDest + 1)] = ENCODE_TABLE[(b2 | b5 << 4)];
			output[(nOffsetDest + 2)] = ENCODE_TABLE[(b3 << 2)];
			nOffsetDest += 3;
			output[(nOffsetDest + 0)] = 61;
		}
		return output;
	}
}
