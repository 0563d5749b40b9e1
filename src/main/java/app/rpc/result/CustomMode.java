package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * A custom mode the account runs in (the keys of Settings2.customModes).
 * The app reads and keeps this setting without looking at it, so no value is named here: every value
 * reads back as null.
 */
public enum CustomMode implements TEnum {
  ;

  public final int value;

  CustomMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static CustomMode findByValue(int value) {
    switch (value) {
      default:
        return null;
    }
  }
}
