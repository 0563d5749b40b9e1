/*
 * Mutable pair of untyped values; the no-argument constructor leaves both null.
 */
package app.util;

public class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair() {}

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
