package app.auth.rpc;

import org.apache.thrift.TEnum;

/**
 * What getAcctVerifMethod offers for an account: nothing to check (SKIP), its password, or a web page.
 */
public enum RegisterStepType implements TEnum {
  UNKNOWN(0),
  SKIP(1),
  PASSWORD(2),
  WEB_BASED(3);

  public final int value;

  RegisterStepType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static RegisterStepType findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return SKIP;
      case 2:
        return PASSWORD;
      case 3:
        return WEB_BASED;
      default:
        return null;
    }
  }
}
