package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The phone carrier named when a phone number is verified; DEFAULT when the carrier is of no
 * concern to the verification.
 */
public enum Carrier implements TEnum {
  DEFAULT(0);

  public final int value;

  Carrier(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static Carrier findByValue(int value) {
    switch (value) {
      case 0:
        return DEFAULT;
      default:
        return null;
    }
  }
}
