package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The outcome of verifyPhoneNumber: FAILED, or one of the OK values telling whether the verified
 * number is still free, already registered on this device, or registered on another device.
 */
public enum VerificationResult implements TEnum {
  FAILED(0),
  OK_NOT_REGISTERED_YET(1),
  OK_REGISTERED_WITH_SAME_DEVICE(2),
  OK_REGISTERED_WITH_ANOTHER_DEVICE(3);

  public final int value;

  VerificationResult(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static VerificationResult findByValue(int value) {
    switch (value) {
      case 0:
        return FAILED;
      case 1:
        return OK_NOT_REGISTERED_YET;
      case 2:
        return OK_REGISTERED_WITH_SAME_DEVICE;
      case 3:
        return OK_REGISTERED_WITH_ANOTHER_DEVICE;
      default:
        return null;
    }
  }
}
