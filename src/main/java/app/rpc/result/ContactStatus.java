package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The relation of a contact to the user: a friend, a recommended user, or a deleted one, each of
 * them possibly blocked.
 */
public enum ContactStatus implements TEnum {
  UNSPECIFIED(0),
  FRIEND(1),
  FRIEND_BLOCKED(2),
  RECOMMEND(3),
  RECOMMEND_BLOCKED(4),
  DELETED(5),
  DELETED_BLOCKED(6);

  public final int value;

  ContactStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ContactStatus findByValue(int value) {
    switch (value) {
      case 0:
        return UNSPECIFIED;
      case 1:
        return FRIEND;
      case 2:
        return FRIEND_BLOCKED;
      case 3:
        return RECOMMEND;
      case 4:
        return RECOMMEND_BLOCKED;
      case 5:
        return DELETED;
      case 6:
        return DELETED_BLOCKED;
      default:
        return null;
    }
  }
}
