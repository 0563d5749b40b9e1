package app.rpc.result;

public enum RoutingMode implements org.apache.thrift.TEnum {
    STANDARD(1),
    CONSTELLA(2);

    public final int value;

    private RoutingMode(int value) {
        this.value = value;
    }

    public static RoutingMode findByValue(int value) {
        if (value == 1) {
            return STANDARD;
        }
        if (value != 2) {
            return null;
        }
        return CONSTELLA;
    }

    @Override
    public int getValue() {
        return value;
    }
}
