/*
 * Provides three shared int-backed constants, with codes 0, 1 and 2. fromValue returns the
 * matching instance for a code.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class Status {
    private final int value;
    private Status (int value) { this.value = value; }
    public final int getValue() { return value; }
    /**
     * Private, so code 0 can be reached only through fromValue(0).
     */
    private static Status ZERO= new Status(0);

    public static final Status ONE = new Status(1);
    public static final Status TWO = new Status(2);
    /**
     * Each call returns the same shared instance for a known code, so comparing with == works. Any
     * other code returns null.
     */
    public static Status fromValue(int value) {
        switch (value) {
          case 0: return ZERO;
          case 1: return ONE;
          case 2: return TWO;
          default:
            return null;
        }
    }
}
