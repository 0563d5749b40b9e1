package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The attribute of a chat an updateChat request changes: its name, or the time it was pinned as
 * a favourite.
 */
public enum UpdatedChatAttribute implements TEnum {
  NAME(1),
  FAVORITE_TIMESTAMP(2);

  public final int value;

  UpdatedChatAttribute(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static UpdatedChatAttribute findByValue(int value) {
    switch (value) {
      case 1:
        return NAME;
      case 2:
        return FAVORITE_TIMESTAMP;
      default:
        return null;
    }
  }
}
