package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Kind of a chat or of a MID, as told by the MID's first letter (u, r, c; see parseMidType).
 * Callers switch on the ordinal: 0 is a one-to-one chat, 1 and 2 are rooms and groups.
 */
public enum ChatType implements TEnum {
  USER(0),
  ROOM(1),
  GROUP(2);

  /** Older names of the same kinds: first is a one-to-one chat, second a room, third a group. */
  public static final ChatType first = USER;
  public static final ChatType second = ROOM;
  public static final ChatType third = GROUP;

  public final int value;

  ChatType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ChatType findByValue(int value) {
    switch (value) {
      case 0:
        return USER;
      case 1:
        return ROOM;
      case 2:
        return GROUP;
      default:
        return null;
    }
  }
}
