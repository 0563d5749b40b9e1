/*
 * Maps two broadcast states to the integer codes Thrift writes for them.
 */
package app.rpc.result;

public enum BroadcastState implements org.apache.thrift.TEnum {
    ON_AIR(0),
    LIVE(1);

    public final int code;

    private BroadcastState(int code) {
        this.code = code;
    }

    @Override
    public int getValue() {
        return code;
    }
}
