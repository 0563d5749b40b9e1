/*
 * Integer-backed key type with four shared instances, for 0, 1, 3 and 4. fromValue maps a wire
 * value to its shared instance and returns null for any other value, 2 included, so callers must
 * handle null.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class E2EEKeyType
{
    private static E2EEKeyType VALUE_0 = new E2EEKeyType(0);
    private static E2EEKeyType VALUE_1 = new E2EEKeyType(1);
    private static E2EEKeyType VALUE_3 = new E2EEKeyType(3);
    private static E2EEKeyType VALUE_4 = new E2EEKeyType(4);
    private final int value;

    private E2EEKeyType(int i)
    {
        this.value = i;
    }

    public final int getValue()
    {
        return this.value;
    }

    public static E2EEKeyType fromValue(int value)
    {
        switch (value)
        {
            case 0:
                return VALUE_0;
            case 1:
                return VALUE_1;
            case 3:
                return VALUE_3;
            case 4:
                return VALUE_4;
            default:
                return null;
        }
    }
}
