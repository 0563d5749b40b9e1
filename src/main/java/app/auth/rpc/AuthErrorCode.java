package app.auth.rpc;

import org.apache.thrift.TEnum;

/**
 * Error codes of the registration and login service, carried in AuthException.code. The first
 * eight follow the order DebugLog.errorCodeName lists them in. HUMAN_VERIFICATION_REQUIRED comes with
 * webAuthDetails for the web check; CLIENT_VERSION_UNSUPPORTED and NETWORK_ERROR end the flow with a
 * retry dialog (LoadingErrorListener).
 */
public enum AuthErrorCode implements TEnum {
  INTERNAL_ERROR(0),
  ILLEGAL_ARGUMENT(1),
  VERIFICATION_FAILED(2),
  NOT_FOUND(3),
  RETRY_LATER(4),
  HUMAN_VERIFICATION_REQUIRED(5),
  INVALID_CONTEXT(6),
  APP_UPGRADE_REQUIRED(7),
  CLIENT_VERSION_UNSUPPORTED(8),
  NETWORK_ERROR(9);

  public final int value;

  AuthErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static AuthErrorCode findByValue(int value) {
    switch (value) {
      case 0:
        return INTERNAL_ERROR;
      case 1:
        return ILLEGAL_ARGUMENT;
      case 2:
        return VERIFICATION_FAILED;
      case 3:
        return NOT_FOUND;
      case 4:
        return RETRY_LATER;
      case 5:
        return HUMAN_VERIFICATION_REQUIRED;
      case 6:
        return INVALID_CONTEXT;
      case 7:
        return APP_UPGRADE_REQUIRED;
      case 8:
        return CLIENT_VERSION_UNSUPPORTED;
      case 9:
        return NETWORK_ERROR;
      default:
        return null;
    }
  }
}
