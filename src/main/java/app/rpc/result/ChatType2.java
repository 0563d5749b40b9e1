package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Type of a chat in the chat service (Chat.type, CreateChatRequest.type): a named group, a room
 * of several users, or a one-to-one chat.
 */
public enum ChatType2 implements TEnum {
  GROUP(0),
  ROOM(1),
  PEER(2);

  public final int value;

  ChatType2(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ChatType2 findByValue(int value) {
    switch (value) {
      case 0:
        return GROUP;
      case 1:
        return ROOM;
      case 2:
        return PEER;
      default:
        return null;
    }
  }
}
