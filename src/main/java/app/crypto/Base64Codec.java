package app.crypto;

/**
 * Base64 as text: encode gives the string form, decode reads it back.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return com.linecorp.linelite.app.module.crypto.Base64Codec.encodeToString(bytes);
    }

    public static byte[] decode(String str) {
        return com.linecorp.linelite.app.module.crypto.Base64Codec.decode(str);
    }
}
