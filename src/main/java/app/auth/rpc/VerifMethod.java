package app.auth.rpc;

import org.apache.thrift.TEnum;

/**
 * How the PIN for verifying a phone number reaches the user: a text message (SMS) or a voice call
 * that reads it out (TTS). getPhoneVerifMethod lists the ones available for a number.
 */
public enum VerifMethod implements TEnum {
  SMS(1),
  TTS(2);

  public final int value;

  VerifMethod(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static VerifMethod findByValue(int value) {
    switch (value) {
      case 1:
        return SMS;
      case 2:
        return TTS;
      default:
        return null;
    }
  }
}
