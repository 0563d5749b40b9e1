/*
 * Lists the operation kinds as Thrift enum constants and converts between each constant and the
 * i32 number it travels as. Each constant stores its number in value, and getValue returns it for
 * writing. findByValue maps a number that was read back to a constant through an explicit switch
 * and returns null for numbers it does not list. The numbers run without gaps from 0 to 117,
 * giving 118 constants. Adding, removing or reordering a constant means changing the constructor
 * arguments and the switch together so that they keep agreeing.
 */
package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Type of an operation returned by fetchOps. The constants keep the order OpType.getName() in
 * AppUtilKt switches on (by ordinal); each wire value equals that ordinal. END_OF_OPERATION closes a
 * fetched batch, DUMMY is the local placeholder (OpValues).
 */
public enum OpType implements TEnum {
  /**
   * 0 is the first value; findByValue(0) returns END_OF_OPERATION, not null, so a zero on the wire
   * is never treated as unknown.
   */
  END_OF_OPERATION(0),
  UPDATE_PROFILE(1),
  UPDATE_SETTINGS(2),
  NOTIFIED_UPDATE_PROFILE(3),
  REGISTER_USERID(4),
  ADD_CONTACT(5),
  NOTIFIED_ADD_CONTACT(6),
  MENU_BLOCK_CONTACT(7),
  UNBLOCK_CONTACT(8),
  NOTIFIED_RECOMMEND_CONTACT(9),
  CREATE_GROUP(10),
  UPDATE_GROUP(11),
  NOTIFIED_UPDATE_GROUP(12),
  INVITE_INTO_GROUP(13),
  NOTIFIED_INVITE_INTO_GROUP(14),
  CANCEL_INVITATION_GROUP(15),
  NOTIFIED_CANCEL_INVITATION_GROUP(16),
  LEAVE_GROUP(17),
  NOTIFIED_LEAVE_GROUP(18),
  ACCEPT_GROUP_INVITATION(19),
  NOTIFIED_ACCEPT_GROUP_INVITATION(20),
  REJECT_GROUP_INVITATION(21),
  NOTIFIED_REJECT_GROUP_INVITATION(22),
  KICKOUT_FROM_GROUP(23),
  NOTIFIED_KICKOUT_FROM_GROUP(24),
  CREATE_ROOM(25),
  INVITE_INTO_ROOM(26),
  NOTIFIED_INVITE_INTO_ROOM(27),
  LEAVE_ROOM(28),
  NOTIFIED_LEAVE_ROOM(29),
  SEND_MESSAGE(30),
  RECEIVE_MESSAGE(31),
  SEND_MESSAGE_RECEIPT(32),
  RECEIVE_MESSAGE_RECEIPT(33),
  SEND_CONTENT_RECEIPT(34),
  SEND_CHAT_CHECKED(35),
  SEND_CHAT_REMOVED(36),
  RECEIVE_ANNOUNCEMENT(37),
  INVITE_VIA_EMAIL(38),
  NOTIFIED_REGISTER_USER(39),
  NOTIFIED_UNREGISTER_USER(40),
  NOTIFIED_REQUEST_RECOVERY(41),
  NOTIFIED_FORCE_SYNC(42),
  SEND_CONTENT(43),
  SEND_MESSAGE_MYHOME(44),
  NOTIFIED_UPDATE_CONTENT_PREVIEW(45),
  REMOVE_ALL_MESSAGES(46),
  NOTIFIED_UPDATE_PURCHASES(47),
  /**
   * findByValue(48) returns this constant like any other, so a wire value of 48 is not filtered
   * out by this enum.
   */
  DUMMY(48),
  UPDATE_CONTACT(49),
  NOTIFIED_RECEIVED_CALL(50),
  CANCEL_CALL(51),
  NOTIFIED_REDIRECT(52),
  NOTIFIED_CHANNEL_SYNC(53),
  FAILED_SEND_MESSAGE(54),
  NOTIFIED_READ_MESSAGE(55),
  FAILED_EMAIL_CONFIRMATION(56),
  NOTIFIED_PUSH_NOTICENTER_ITEM(57),
  NOTIFIED_CHAT_CONTENT(58),
  NOTIFIED_JOIN_CHAT(59),
  NOTIFIED_LEAVE_CHAT(60),
  NOTIFIED_TYPING(61),
  FRIEND_REQUEST_ACCEPTED(62),
  DESTROY_MESSAGE(63),
  NOTIFIED_DESTROY_MESSAGE(64),
  UPDATE_PUBLICKEYCHAIN(65),
  NOTIFIED_UPDATE_PUBLICKEYCHAIN(66),
  NOTIFIED_BLOCK_CONTACT(67),
  NOTIFIED_UNBLOCK_CONTACT(68),
  UPDATE_GROUPPREFERENCE(69),
  NOTIFIED_PAYMENT_EVENT(70),
  REGISTER_E2EE_PUBLICKEY(71),
  NOTIFIED_E2EE_KEY_EXCHANGE_REQ(72),
  NOTIFIED_E2EE_KEY_EXCHANGE_RESP(73),
  NOTIFIED_E2EE_MESSAGE_RESEND_REQ(74),
  NOTIFIED_E2EE_MESSAGE_RESEND_RESP(75),
  NOTIFIED_E2EE_KEY_UPDATE(76),
  NOTIFIED_BUDDY_UPDATE_PROFILE(77),
  NOTIFIED_UPDATE_LINEAT_TABS(78),
  UPDATE_ROOM(79),
  NOTIFIED_BEACON_DETECTED(80),
  UPDATE_EXTENDED_PROFILE(81),
  ADD_FOLLOW(82),
  NOTIFIED_ADD_FOLLOW(83),
  DELETE_FOLLOW(84),
  NOTIFIED_DELETE_FOLLOW(85),
  UPDATE_TIMELINE_SETTINGS(86),
  NOTIFIED_FRIEND_REQUEST(87),
  UPDATE_RINGBACK_TONE(88),
  NOTIFIED_POSTBACK(89),
  RECEIVE_READ_WATERMARK(90),
  NOTIFIED_MESSAGE_DELIVERED(91),
  NOTIFIED_UPDATE_CHAT_BAR(92),
  NOTIFIED_CHATAPP_INSTALLED(93),
  NOTIFIED_CHATAPP_UPDATED(94),
  NOTIFIED_CHATAPP_NEW_MARK(95),
  NOTIFIED_CHATAPP_DELETED(96),
  NOTIFIED_CHATAPP_SYNC(97),
  NOTIFIED_UPDATE_MESSAGE(98),
  UPDATE_CHATROOMBGM(99),
  NOTIFIED_UPDATE_CHATROOMBGM(100),
  UPDATE_RINGTONE(101),
  UPDATE_USER_SETTINGS(102),
  NOTIFIED_UPDATE_STATUS_BAR(103),
  CREATE_CHAT(104),
  UPDATE_CHAT(105),
  NOTIFIED_UPDATE_CHAT(106),
  INVITE_INTO_CHAT(107),
  NOTIFIED_INVITE_INTO_CHAT(108),
  CANCEL_CHAT_INVITATION(109),
  NOTIFIED_CANCEL_CHAT_INVITATION(110),
  DELETE_SELF_FROM_CHAT(111),
  NOTIFIED_DELETE_SELF_FROM_CHAT(112),
  ACCEPT_CHAT_INVITATION(113),
  NOTIFIED_ACCEPT_CHAT_INVITATION(114),
  REJECT_CHAT_INVITATION(115),
  DELETE_OTHER_FROM_CHAT(116),
  /**
   * 117 is the highest number; findByValue(118), or any negative number, returns null.
   */
  NOTIFIED_DELETE_OTHER_FROM_CHAT(117);

  /**
   * Public and final, so callers can read the number directly as well as through getValue; the two
   * always agree.
   */
  public final int value;

  /**
   * Runs once per constant when the class loads; the number passed here is the only link between a
   * constant and its wire form.
   */
  OpType(int value) {
    this.value = value;
  }

  /**
   * Required by TEnum; writers call this to put the constant on the wire as an i32.
   */
  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static OpType findByValue(int value) {
    // An explicit switch rather than indexing values() by the number. An unknown number gives null
    // instead of an ArrayIndexOutOfBoundsException, and the mapping holds even if declaration
    // order and numbers ever part ways. Tracing it: 30 returns SEND_MESSAGE and 104 returns
    // CREATE_CHAT.
    switch (value) {
      case 0:
        return END_OF_OPERATION;
      case 1:
        return UPDATE_PROFILE;
      case 2:
        return UPDATE_SETTINGS;
      case 3:
        return NOTIFIED_UPDATE_PROFILE;
      case 4:
        return REGISTER_USERID;
      case 5:
        return ADD_CONTACT;
      case 6:
        return NOTIFIED_ADD_CONTACT;
      case 7:
        return MENU_BLOCK_CONTACT;
      case 8:
        return UNBLOCK_CONTACT;
      case 9:
        return NOTIFIED_RECOMMEND_CONTACT;
      case 10:
        return CREATE_GROUP;
      case 11:
        return UPDATE_GROUP;
      case 12:
        return NOTIFIED_UPDATE_GROUP;
      case 13:
        return INVITE_INTO_GROUP;
      case 14:
        return NOTIFIED_INVITE_INTO_GROUP;
      case 15:
        return CANCEL_INVITATION_GROUP;
      case 16:
        return NOTIFIED_CANCEL_INVITATION_GROUP;
      case 17:
        return LEAVE_GROUP;
      case 18:
        return NOTIFIED_LEAVE_GROUP;
      case 19:
        return ACCEPT_GROUP_INVITATION;
      case 20:
        return NOTIFIED_ACCEPT_GROUP_INVITATION;
      case 21:
        return REJECT_GROUP_INVITATION;
      case 22:
        return NOTIFIED_REJECT_GROUP_INVITATION;
      case 23:
        return KICKOUT_FROM_GROUP;
      case 24:
        return NOTIFIED_KICKOUT_FROM_GROUP;
      case 25:
        return CREATE_ROOM;
      case 26:
        return INVITE_INTO_ROOM;
      case 27:
        return NOTIFIED_INVITE_INTO_ROOM;
      case 28:
        return LEAVE_ROOM;
      case 29:
        return NOTIFIED_LEAVE_ROOM;
      case 30:
        return SEND_MESSAGE;
      case 31:
        return RECEIVE_MESSAGE;
      case 32:
        return SEND_MESSAGE_RECEIPT;
      case 33:
        return RECEIVE_MESSAGE_RECEIPT;
      case 34:
        return SEND_CONTENT_RECEIPT;
      case 35:
        return SEND_CHAT_CHECKED;
      case 36:
        return SEND_CHAT_REMOVED;
      case 37:
        return RECEIVE_ANNOUNCEMENT;
      case 38:
        return INVITE_VIA_EMAIL;
      case 39:
        return NOTIFIED_REGISTER_USER;
      case 40:
        return NOTIFIED_UNREGISTER_USER;
      case 41:
        return NOTIFIED_REQUEST_RECOVERY;
      case 42:
        return NOTIFIED_FORCE_SYNC;
      case 43:
        return SEND_CONTENT;
      case 44:
        return SEND_MESSAGE_MYHOME;
      case 45:
        return NOTIFIED_UPDATE_CONTENT_PREVIEW;
      case 46:
        return REMOVE_ALL_MESSAGES;
      case 47:
        return NOTIFIED_UPDATE_PURCHASES;
      case 48:
        return DUMMY;
      case 49:
        return UPDATE_CONTACT;
      case 50:
        return NOTIFIED_RECEIVED_CALL;
      case 51:
        return CANCEL_CALL;
      case 52:
        return NOTIFIED_REDIRECT;
      case 53:
        return NOTIFIED_CHANNEL_SYNC;
      case 54:
        return FAILED_SEND_MESSAGE;
      case 55:
        return NOTIFIED_READ_MESSAGE;
      case 56:
        return FAILED_EMAIL_CONFIRMATION;
      case 57:
        return NOTIFIED_PUSH_NOTICENTER_ITEM;
      case 58:
        return NOTIFIED_CHAT_CONTENT;
      case 59:
        return NOTIFIED_JOIN_CHAT;
      case 60:
        return NOTIFIED_LEAVE_CHAT;
      case 61:
        return NOTIFIED_TYPING;
      case 62:
        return FRIEND_REQUEST_ACCEPTED;
      case 63:
        return DESTROY_MESSAGE;
      case 64:
        return NOTIFIED_DESTROY_MESSAGE;
      case 65:
        return UPDATE_PUBLICKEYCHAIN;
      case 66:
        return NOTIFIED_UPDATE_PUBLICKEYCHAIN;
      case 67:
        return NOTIFIED_BLOCK_CONTACT;
      case 68:
        return NOTIFIED_UNBLOCK_CONTACT;
      case 69:
        return UPDATE_GROUPPREFERENCE;
      case 70:
        return NOTIFIED_PAYMENT_EVENT;
      case 71:
        return REGISTER_E2EE_PUBLICKEY;
      case 72:
        return NOTIFIED_E2EE_KEY_EXCHANGE_REQ;
      case 73:
        return NOTIFIED_E2EE_KEY_EXCHANGE_RESP;
      case 74:
        return NOTIFIED_E2EE_MESSAGE_RESEND_REQ;
      case 75:
        return NOTIFIED_E2EE_MESSAGE_RESEND_RESP;
      case 76:
        return NOTIFIED_E2EE_KEY_UPDATE;
      case 77:
        return NOTIFIED_BUDDY_UPDATE_PROFILE;
      case 78:
        return NOTIFIED_UPDATE_LINEAT_TABS;
      case 79:
        return UPDATE_ROOM;
      case 80:
        return NOTIFIED_BEACON_DETECTED;
      case 81:
        return UPDATE_EXTENDED_PROFILE;
      case 82:
        return ADD_FOLLOW;
      case 83:
        return NOTIFIED_ADD_FOLLOW;
      case 84:
        return DELETE_FOLLOW;
      case 85:
        return NOTIFIED_DELETE_FOLLOW;
      case 86:
        return UPDATE_TIMELINE_SETTINGS;
      case 87:
        return NOTIFIED_FRIEND_REQUEST;
      case 88:
        return UPDATE_RINGBACK_TONE;
      case 89:
        return NOTIFIED_POSTBACK;
      case 90:
        return RECEIVE_READ_WATERMARK;
      case 91:
        return NOTIFIED_MESSAGE_DELIVERED;
      case 92:
        return NOTIFIED_UPDATE_CHAT_BAR;
      case 93:
        return NOTIFIED_CHATAPP_INSTALLED;
      case 94:
        return NOTIFIED_CHATAPP_UPDATED;
      case 95:
        return NOTIFIED_CHATAPP_NEW_MARK;
      case 96:
        return NOTIFIED_CHATAPP_DELETED;
      case 97:
        return NOTIFIED_CHATAPP_SYNC;
      case 98:
        return NOTIFIED_UPDATE_MESSAGE;
      case 99:
        return UPDATE_CHATROOMBGM;
      case 100:
        return NOTIFIED_UPDATE_CHATROOMBGM;
      case 101:
        return UPDATE_RINGTONE;
      case 102:
        return UPDATE_USER_SETTINGS;
      case 103:
        return NOTIFIED_UPDATE_STATUS_BAR;
      case 104:
        return CREATE_CHAT;
      case 105:
        return UPDATE_CHAT;
      case 106:
        return NOTIFIED_UPDATE_CHAT;
      case 107:
        return INVITE_INTO_CHAT;
      case 108:
        return NOTIFIED_INVITE_INTO_CHAT;
      case 109:
        return CANCEL_CHAT_INVITATION;
      case 110:
        return NOTIFIED_CANCEL_CHAT_INVITATION;
      case 111:
        return DELETE_SELF_FROM_CHAT;
      case 112:
        return NOTIFIED_DELETE_SELF_FROM_CHAT;
      case 113:
        return ACCEPT_CHAT_INVITATION;
      case 114:
        return NOTIFIED_ACCEPT_CHAT_INVITATION;
      case 115:
        return REJECT_CHAT_INVITATION;
      case 116:
        return DELETE_OTHER_FROM_CHAT;
      case 117:
        return NOTIFIED_DELETE_OTHER_FROM_CHAT;
      // Unknown numbers yield null, so a caller that switches on the result or calls a method on
      // it must check for null first; a switch over a null enum throws a NullPointerException.
      default:
        return null;
    }
  }
}
