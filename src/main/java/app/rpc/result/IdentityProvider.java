package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Who holds an identity credential (an email and password): the app's own account service, LINE.
 * The RSA key for encrypting such credentials is asked per provider.
 */
public enum IdentityProvider implements TEnum {
  UNKNOWN(0),
  LINE(1);

  public final int value;

  IdentityProvider(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static IdentityProvider findByValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return LINE;
      default:
        return null;
    }
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static IdentityProvider fromValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return LINE;
      default:
        return null;
    }
  }
}
