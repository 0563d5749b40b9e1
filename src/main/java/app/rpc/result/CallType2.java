package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Type of a one-to-one call asked for with acquireCallRoute: voice or video.
 */
public enum CallType2 implements TEnum {
  AUDIO(1),
  VIDEO(2);

  public final int value;

  CallType2(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static CallType2 findByValue(int value) {
    switch (value) {
      case 1:
        return AUDIO;
      case 2:
        return VIDEO;
      default:
        return null;
    }
  }
}
