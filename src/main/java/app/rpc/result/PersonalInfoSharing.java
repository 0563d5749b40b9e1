package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Whether personal information is shared with friends (Settings2.privacySharePersonalInfoToFriends).
 * The app reads and keeps this setting without looking at it, so no value is named here: every value
 * reads back as null.
 */
public enum PersonalInfoSharing implements TEnum {
  ;

  public final int value;

  PersonalInfoSharing(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static PersonalInfoSharing findByValue(int value) {
    switch (value) {
      default:
        return null;
    }
  }
}
