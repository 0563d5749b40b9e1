package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Media of a group call: voice, video, or a live broadcast watched by the other members.
 * Stored locally by its value (GroupCallTypeStore) and sent as an i32.
 */
public enum MediaMode implements TEnum {
  UNKNOWN(0),
  AUDIO(1),
  VIDEO(2),
  LIVE(3);

  public final int value;

  MediaMode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static MediaMode fromValue(int value) {
    switch (value) {
      case 0:
        return UNKNOWN;
      case 1:
        return AUDIO;
      case 2:
        return VIDEO;
      case 3:
        return LIVE;
      default:
        return null;
    }
  }
}
