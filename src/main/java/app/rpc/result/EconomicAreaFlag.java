/*
 * Thrift enum of two constants, each carrying a fixed integer code that getValue returns as its
 * wire value.
 */
package app.rpc.result;

public enum EconomicAreaFlag implements org.apache.thrift.TEnum {
    UNKNOWN(0),
    EUROPEAN_ECONOMIC_AREA(1);

    public final int code;

    EconomicAreaFlag(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return code;
    }
}
