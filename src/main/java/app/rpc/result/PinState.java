package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Whether the user has set the account migration PIN (Settings2.accountMigrationPincodeType):
 * with SET the settings screen offers to change it, otherwise to register one.
 */
public enum PinState implements TEnum {
  NOT_SET(0),
  SET(1);

  public final int value;

  PinState(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static PinState findByValue(int value) {
    switch (value) {
      case 0:
        return NOT_SET;
      case 1:
        return SET;
      default:
        return null;
    }
  }
}
