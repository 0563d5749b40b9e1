package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Delivery status of an operation: NORMAL, or ALERT_DISABLED when it arrives without an alert.
 */
public enum OpStatus implements TEnum {
  NORMAL(0),
  ALERT_DISABLED(1);

  public final int value;

  OpStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static OpStatus findByValue(int value) {
    switch (value) {
      case 0:
        return NORMAL;
      case 1:
        return ALERT_DISABLED;
      default:
        return null;
    }
  }
}
