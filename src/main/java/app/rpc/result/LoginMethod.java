package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * How a device logs in with loginZ: with the user's identity credential (email and password,
 * encrypted with the RSA key), or with the verifier of a QR code confirmed on the primary device.
 */
public enum LoginMethod implements TEnum {
  ID_CREDENTIAL(0),
  QRCODE(1),
  ID_CREDENTIAL_WITH_E2EE(2);

  public final int value;

  LoginMethod(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static LoginMethod findByValue(int value) {
    switch (value) {
      case 0:
        return ID_CREDENTIAL;
      case 1:
        return QRCODE;
      case 2:
        return ID_CREDENTIAL_WITH_E2EE;
      default:
        return null;
    }
  }
}
