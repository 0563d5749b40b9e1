/*
 * Holds a public and a private key byte array as passed, without copying.
 */
package jp.quatenex.line.android.e2ee;

public final class KeyPair {
    public final byte[] publicKey;
    public final byte[] privateKey;

    public KeyPair(byte[] publicKey, byte[] privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

}
