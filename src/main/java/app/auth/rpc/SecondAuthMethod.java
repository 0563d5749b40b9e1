package app.auth.rpc;

import org.apache.thrift.TEnum;

/**
 * The second check getSecondAuthMethod asks for after the account was verified: none beyond a confirmation (SKIP) or a web page.
 */
public enum SecondAuthMethod implements TEnum {
  UNKNOWN(0),
  SKIP(1),
  WEB_BASED(2);

  public final int value;

  SecondAuthMethod(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static SecondAuthMethod findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return SKIP;
      case 2:
        return WEB_BASED;
      default:
        return null;
    }
  }
}
