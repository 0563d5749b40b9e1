package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The build channel of the app, sent in DeviceInfo: the release build, or a beta or release
 * candidate build (DevSettings.isBeta / isRc).
 */
public enum ApplicationType implements TEnum {
  ANDROIDLITE(0),
  ANDROIDLITE_BETA(1),
  ANDROIDLITE_RC(2);

  public final int value;

  ApplicationType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ApplicationType findByValue(int value) {
    switch (value) {
      case 0:
        return ANDROIDLITE;
      case 1:
        return ANDROIDLITE_BETA;
      case 2:
        return ANDROIDLITE_RC;
      default:
        return null;
    }
  }
}
