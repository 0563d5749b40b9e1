package app.auth.rpc2;

import org.apache.thrift.TEnum;

/**
 * Error codes of the secondary device login service (QR code and PIN), carried in
 * PinCodeException.code, in the order DebugLog.pinCodeErrorCodeName lists them.
 */
public enum PinCodeErrorCode implements TEnum {
  INTERNAL_ERROR(0),
  ILLEGAL_ARGUMENT(1),
  VERIFICATION_FAILED(2),
  NOT_ALLOWED_QR_CODE_LOGIN(3),
  VERIFICATION_NOTICE_FAILED(4),
  RETRY_LATER(5),
  INVALID_CONTEXT(6),
  APP_UPGRADE_REQUIRED(7);

  public final int value;

  PinCodeErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static PinCodeErrorCode findByValue(int value) {
    switch (value) {
      case 0:
        return INTERNAL_ERROR;
      case 1:
        return ILLEGAL_ARGUMENT;
      case 2:
        return VERIFICATION_FAILED;
      case 3:
        return NOT_ALLOWED_QR_CODE_LOGIN;
      case 4:
        return VERIFICATION_NOTICE_FAILED;
      case 5:
        return RETRY_LATER;
      case 6:
        return INVALID_CONTEXT;
      case 7:
        return APP_UPGRADE_REQUIRED;
      default:
        return null;
    }
  }
}
