package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The device maker as sent in DeviceInfo; the app leaves it NOT_SPECIFIED.
 */
public enum ManufacturerType implements TEnum {
  NOT_SPECIFIED(0);

  public final int value;

  ManufacturerType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ManufacturerType findByValue(int value) {
    switch (value) {
      case 0:
        return NOT_SPECIFIED;
      default:
        return null;
    }
  }
}
