package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Source of a shared location (Location.provider); UNKNOWN for a location picked on the device.
 */
public enum Provider implements TEnum {
  UNKNOWN(0);

  public final int value;

  Provider(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static Provider findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      default:
        return null;
    }
  }
}
