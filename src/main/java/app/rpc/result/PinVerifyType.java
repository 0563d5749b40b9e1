package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * How the PIN of a phone number change reaches the user (changeVerificationMethod's method):
 * by SMS or by a voice call. SKIP means the server needs no PIN, and the verify call goes out
 * at once without one. SMS and voice carry the values the replacement server uses (1 and 2).
 */
public enum PinVerifyType implements TEnum {
  PIN_VIA_SMS(1),
  PIN_VIA_TTS(2),
  SKIP(3);

  public final int value;

  PinVerifyType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static PinVerifyType findByValue(int value) {
    switch (value) {
      case 1:
        return PIN_VIA_SMS;
      case 2:
        return PIN_VIA_TTS;
      case 3:
        return SKIP;
      default:
        return null;
    }
  }
}
