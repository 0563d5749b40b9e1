package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The outcome of the age check (Settings2.privacyAgeResult).
 * The app reads and keeps this setting without looking at it, so no value is named here: every value
 * reads back as null.
 */
public enum AgeResult implements TEnum {
  ;

  public final int value;

  AgeResult(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static AgeResult findByValue(int value) {
    switch (value) {
      default:
        return null;
    }
  }
}
