/*
 * Holds a key id, a version and both key byte arrays; the arrays are stored as passed, not copied.
 */
package jp.quatenex.line.android.e2ee;

public final class KeyBundle {
    public final int keyId;
    public final byte[] publicKey;
    public final int version;
    public final byte[] privateKey;

    public KeyBundle(int keyId, byte[] publicKey, int version, byte[] privateKey) {
        this.keyId = keyId;
        this.publicKey = publicKey;
        this.version = version;
        this.privateKey = privateKey;
    }

}
