package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * How the accuracy of a shared location (GeolocationAccuracy.accuracyMode) was obtained; UNKNOWN
 * when the device does not say.
 */
public enum AccuracyMode implements TEnum {
  UNKNOWN(0);

  public final int value;

  AccuracyMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static AccuracyMode fromValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      default:
        return null;
    }
  }
}
