package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * A profile attribute changed with updateProfileAttribute: the display name or the status message.
 */
public enum ProfileAttribute implements TEnum {
  DISPLAY_NAME(1),
  STATUS_MESSAGE(2);

  public final int value;

  ProfileAttribute(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ProfileAttribute findByValue(int value) {
    switch (value) {
      case 1:
        return DISPLAY_NAME;
      case 2:
        return STATUS_MESSAGE;
      default:
        return null;
    }
  }
}
