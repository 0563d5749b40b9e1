/*
 * Pairs a public key with its secret key and keeps the byte arrays passed in by reference.
 */
package jp.quatenex.line.android.e2ee;

public final class KeyMaterial {

    public final byte[] publicKey;
    public final byte[] secretKey;

    public KeyMaterial(byte[] publicKey, byte[] secretKey) {
        this.publicKey = publicKey;
        this.secretKey = secretKey;
    }
}
