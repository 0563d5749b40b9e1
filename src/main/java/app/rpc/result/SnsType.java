package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * A social network an account is linked to (the keys of Settings2.snsAccounts).
 * The app reads and keeps this setting without looking at it, so no value is named here: every value
 * reads back as null.
 */
public enum SnsType implements TEnum {
  ;

  public final int value;

  SnsType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static SnsType findByValue(int value) {
    switch (value) {
      default:
        return null;
    }
  }
}
