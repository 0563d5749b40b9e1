package app.auth.rpc;

import org.apache.thrift.TEnum;

/**
 * What AccountIdentifier.identifier holds: a phone number or an email address.
 */
public enum IdentifierType implements TEnum {
  UNKNOWN(0),
  PHONE_NUMBER(1),
  EMAIL(2);

  public final int value;

  IdentifierType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static IdentifierType findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return PHONE_NUMBER;
      case 2:
        return EMAIL;
      default:
        return null;
    }
  }
}
