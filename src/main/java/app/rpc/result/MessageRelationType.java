package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * How a message relates to the message named by its relatedMessageId. Same codes as the local
 * com.linecorp.linelite.app.main.chat.MessageRelationType.
 */
public enum MessageRelationType implements TEnum {
  FORWARD(0),
  AUTO_REPLY(1),
  SUBORDINATE(2),
  REPLY(3);

  public final int value;

  MessageRelationType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static MessageRelationType findByValue(int value) {
    switch (value) {
      case 0:
        return FORWARD;
      case 1:
        return AUTO_REPLY;
      case 2:
        return SUBORDINATE;
      case 3:
        return REPLY;
      default:
        return null;
    }
  }
}
