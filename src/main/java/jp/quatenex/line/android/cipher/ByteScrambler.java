package jp.quatenex.line.android.cipher;

public final class ByteScrambler {
    /**
     * Not final, but only read here. It is used when randval is -1, 0 or 1: randval 1 gives
     * 13819823 - 313187 = 13506636, randval 0 gives -313187, and randval -1 gives -14133010.
     */
    private static long DEFAULT_LONG_PRIME = 13819823L;

    /**
     * Builds a 16-byte key from the first key element and mixes every byte with the given value.
     *
     * @param keylen       not used, the key is always 16 bytes long
     * @param key_element  first key element
     * @param key_base     not used
     * @param base         not used
     * @param randval      multiplier mixed into every byte (values from -1 to 1 are replaced by a derived one)
     * @return byte[]      scrambled byte array
     */
    public final byte[] scramble(int keylen, byte key_element, byte key_base, int base,
            long randval) {

        byte[] key = new byte[16];

        key[0] = key_element;
        // key[1] and key[2] step down by 71 each time. The (byte) cast keeps only the low 8 bits,
        // so the value wraps instead of going negative past -128.
        key[1] = (byte) (key_element - 71);
        key[2] = (byte) (key_element - 71 - 71);

        for (int ki = 3; ki < 16; ki++) {
            // Each byte depends on the bytes three and two places back, so bytes 0-2 must be
            // filled before this loop runs.
            key[ki] = (byte) (key[ki - 3] ^ key[ki - 2] ^ 0xffffffb9 ^ ki);
        }

        int prevVal = -7;

        byte[] message = key.clone();

        long randt = randval;

        if (randval < 2L && randval > -2L) {
			randt = randval * DEFAULT_LONG_PRIME + -313187L;
        }


        int matlen = message.length;
        int matpos = 0;

        // each byte is multiplied and the high bits are carried into the next step
        for (int pos = 0; pos < matlen; pos++)
        {
            // The mask wraps correctly only because the length, 16, is a power of two. The first
            // byte processed is index 1, and index 0 is processed last.
            matpos = (matpos + 1) & (matlen-1);

            long lPrev = (message[matpos] * randt + prevVal);

            // Only the low 8 bits of the high word are carried into the next byte, as a signed
            // byte.
            int iPrev = (byte)(int)(lPrev >> 32);
            long lCurr = (lPrev + (long) iPrev);
            int iCurr = (int)(lCurr & 0xffffffff);

            if(iCurr < iPrev)
            {
                iCurr++;
                iPrev++;
            }

            prevVal = iPrev;
            // Only the low 8 bits of the result are stored.
            message[matpos] = (byte)(-2 - iCurr);
        }

        return message;

    }
}
