package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * What a phone contact sent with syncContacts asks of the server: ADD, match the contact's
 * numbers to users and add them as friends.
 */
public enum OperationType implements TEnum {
  ADD(0);

  public final int value;

  OperationType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static OperationType findByValue(int value) {
    switch (value) {
      case 0:
        return ADD;
      default:
        return null;
    }
  }
}
