/*
 * Holds two byte arrays in final fields, keeping the references as given.
 */
package app.e2ee.message;

public class ByteArrayPair {

    public final byte[] first;

    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
