/*
 * Holds two shared byte prefixes, three and four bytes long, as public static arrays.
 */
package app.transcode.format;

/**
 * Three- and four-byte magic prefixes.
 */
@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class Magic {

    public static final byte[] shortMagic = new byte[]{0x00, 0x00, 0x01};
    public static final byte[] longMagic = new byte[]{0x00, 0x00, 0x00, 0x01};

}
