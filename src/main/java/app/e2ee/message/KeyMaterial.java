package app.e2ee.message;

/**
 * The two keys of one E2EE message and their key ids. For a 1:1 chat the first pair is the own
 * private key and the second the peer's public key; for a group the first pair is the group
 * shared key and the second the own public key. The shared secret is made from firstKey and
 * secondKey.
 */
public class KeyMaterial {
    public final int firstKeyId;
    public final byte[] firstKey;
    public final int secondKeyId;
    public final byte[] secondKey;

    public KeyMaterial(int firstKeyId, byte[] firstKey, int secondKeyId, byte[] secondKey) {
        this.firstKeyId = firstKeyId;
        this.firstKey = firstKey;
        this.secondKeyId = secondKeyId;
        this.secondKey = secondKey;
    }
}
