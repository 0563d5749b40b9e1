package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Whether the registered email address is confirmed (Settings2.emailConfirmationStatus).
 * The app reads and keeps this setting without looking at it, so no value is named here: every value
 * reads back as null.
 */
public enum EmailConfirmationStatus implements TEnum {
  ;

  public final int value;

  EmailConfirmationStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static EmailConfirmationStatus findByValue(int value) {
    switch (value) {
      default:
        return null;
    }
  }
}
