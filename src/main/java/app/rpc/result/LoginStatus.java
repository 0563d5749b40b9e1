package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Outcome of a loginZ call: SUCCESS with the access token, or REQUIRE_DEVICE_CONFIRM when the
 * login waits for the PIN shown here to be confirmed on the primary device (its verifier names the
 * wait). Values as SecondaryLoginViewModel.loginResultTypeName numbers them.
 */
public enum LoginStatus implements TEnum {
  SUCCESS(1),
  REQUIRE_DEVICE_CONFIRM(3);

  public final int value;

  LoginStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static LoginStatus findByValue(int value) {
    switch (value) {
      case 1:
        return SUCCESS;
      case 3:
        return REQUIRE_DEVICE_CONFIRM;
      default:
        return null;
    }
  }
}
