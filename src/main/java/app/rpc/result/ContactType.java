package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * How a contact came to the user: added by MID, phone number, user ID, QR code or from a group,
 * or recommended (recommended friends, shared groups, shared official accounts, friends of friends).
 * The friend list groups recommended contacts under headers by this type.
 */
public enum ContactType implements TEnum {
  MID(0),
  PHONE(1),
  USERID(2),
  QRCODE(3),
  GROUP(4),
  RECOMMEND_FRIENDS(5),
  SHARED_GROUPS(6),
  SHARED_OFFICIAL_ACCOUNTS(7),
  ADD_FRIEND_FRIENDS_CATEGORY(8);

  public final int value;

  ContactType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ContactType findByValue(int value) {
    switch (value) {
      case 0:
        return MID;
      case 1:
        return PHONE;
      case 2:
        return USERID;
      case 3:
        return QRCODE;
      case 4:
        return GROUP;
      case 5:
        return RECOMMEND_FRIENDS;
      case 6:
        return SHARED_GROUPS;
      case 7:
        return SHARED_OFFICIAL_ACCOUNTS;
      case 8:
        return ADD_FRIEND_FRIENDS_CATEGORY;
      default:
        return null;
    }
  }
}
