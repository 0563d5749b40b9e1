package app.util;

/**
 * Untyped pair. Both fields are public and mutable, and they stay null with the no-arg
 * constructor.
 */
public class Pair3 {
    public Object first;
    public Object second;

    public Pair3() {}

    public Pair3(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
