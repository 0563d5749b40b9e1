package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Outcome of an identity credential login (IdentityCredentialResponse.responseType): SUCCESS once
 * the login is done.
 */
public enum LoginResponseType implements TEnum {
  SUCCESS(0);

  public final int value;

  LoginResponseType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static LoginResponseType findByValue(int value) {
    switch (value) {
      case 0:
        return SUCCESS;
      default:
        return null;
    }
  }
}
