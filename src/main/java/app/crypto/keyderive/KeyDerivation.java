/*
 * Expands four seed values into a 16- or 32-byte key, returning null for any other length. It
 * first fills an array from the two seed bytes with an XOR recurrence, then runs a
 * multiply-and-carry pass over a copy, driven by the int and long seeds.
 */
package app.crypto.keyderive;

public class KeyDerivation {

    /**
     * key derivation from seed components
     */
    public byte[] deriveKey(int keyLen, byte seedA, byte seedB, int seedInt, long seedLong) {
        int keySizeBits = keyLen * 8;
        if (keySizeBits != 128 && keySizeBits != 192 && keySizeBits != 256) {
            return null;
        }

        // A 24-byte length gives 192 bits and passes the check above, but it is refused here, so
        // only 16 and 32 reach the loops.
        if (keyLen != 16 && keyLen != 32) {
            return null;
        }

        byte[] array = new byte[keyLen];
        array[0] = seedA;
        final int sum = seedA + seedB;
        array[1] = (byte) sum;
        array[2] = (byte) (seedB + sum);

        for (int i = 3; i < keyLen; i++) {
            array[i] = (byte) ((seedB ^ i ^ (array[i - 3] ^ array[i - 2])));
        }

        byte[] array2 = array.clone();
        int length = array2.length;

        if (seedLong < 2L && seedLong > -2L) {
            seedLong = seedLong * 13819823L + -313187L;
        }

        for (int i = 0, pos = 0; i < length; i++) {
            // Masking with length - 1 needs a power-of-two length. For 16 bytes, pos runs 1, 2 …
            // 15 and then 0, so each byte is rewritten exactly once.
            pos = (pos + 1) & (length - 1);
            long n2 = seedInt + array2[pos] * seedLong;
            seedInt = (byte) (n2 >> 32);
            int n3 = (int) (seedInt + n2);
            if (n3 < seedInt) {
                n3++;
                seedInt++;
            }
            array2[pos] = (byte) (-2 - n3);
        }

        return array2;
    }

}
