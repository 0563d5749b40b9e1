package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The service a related message belongs to; replies in a chat relate to a TALK message.
 */
public enum ServiceCode implements TEnum {
  UNKNOWN(0),
  TALK(1);

  public final int value;

  ServiceCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ServiceCode findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return TALK;
      default:
        return null;
    }
  }
}
