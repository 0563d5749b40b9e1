package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Whether the account's security center checks are on (Settings2.securityCenterSettingsType).
 */
public enum SecurityCenterSettingsType implements TEnum {
  DISABLED(0),
  ENABLED(1);

  public final int value;

  SecurityCenterSettingsType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static SecurityCenterSettingsType findByValue(int value) {
    switch (value) {
      case 0:
        return DISABLED;
      case 1:
        return ENABLED;
      default:
        return null;
    }
  }
}
