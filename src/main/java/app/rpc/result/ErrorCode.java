/*
 * Lists the error codes the talk service can report and ties each to an int wire value passed to
 * its constructor. getValue returns that number for writing, and findByValue turns a received
 * number back into a constant, or null when none has it. A few constants are declared out of
 * numeric order and the numbers skip 77 to 80. As a result, value and ordinal() differ for many
 * constants. Code converting between numbers and constants must use value and findByValue, not
 * ordinal() or values()[n].
 */
package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Error codes the talk service puts in ErrorInfo.code. The constants keep the order that
 * ErrorCode.getName() in AppUtilKt switches on (by ordinal). The wire value is the ordinal, except
 * where the older code knew a code by its number: NOT_AVAILABLE_USER (7) and NOT_AUTHORIZED_DEVICE (8)
 * (TalkExceptionHandler), which trade places with NOT_A_MEMBER and INVALID_LENGTH, and the codes from
 * E2EE_INVALID_PROTOCOL on, which sit 4 above their ordinal (E2EE_SENDER_NOT_ALLOWED 89, SUCCESS 95,
 * E2EE_PRIMARY_NOT_SUPPORT 97, as LoginWithPinTask and SecondaryLoginViewModel use them).
 */
public enum ErrorCode implements TEnum {
  /**
   * Values 0 to 6 match their ordinals.
   */
  ILLEGAL_ARGUMENT(0),
  AUTHENTICATION_FAILED(1),
  DB_FAILED(2),
  INVALID_STATE(3),
  EXCESSIVE_ACCESS(4),
  NOT_FOUND(5),
  INVALID_MID(6),
  /**
   * Declared at ordinal 7 with value 9. findByValue(9) gives NOT_A_MEMBER, while values()[9] would
   * give NOT_AVAILABLE_USER.
   */
  NOT_A_MEMBER(9),
  INVALID_LENGTH(10),
  /**
   * Ordinal 9, value 7. This pair and the pair above are the only entries whose value is lower
   * than that of an entry declared before them.
   */
  NOT_AVAILABLE_USER(7),
  NOT_AUTHORIZED_DEVICE(8),
  /**
   * From here up to TALK_PROXY_EXCEPTION each value again equals its ordinal, 11 through 76.
   */
  NOT_AUTHORIZED_SESSION(11),
  INCOMPATIBLE_APP_VERSION(12),
  NOT_READY(13),
  NOT_AVAILABLE_SESSION(14),
  SYSTEM_ERROR(15),
  NO_AVAILABLE_VERIFICATION_METHOD(16),
  NOT_AUTHENTICATED(17),
  INVALID_IDENTITY_CREDENTIAL(18),
  NOT_AVAILABLE_IDENTITY_IDENTIFIER(19),
  INTERNAL_ERROR(20),
  NO_SUCH_IDENTITY_IDENFIER(21),
  DEACTIVATED_ACCOUNT_BOUND_TO_THIS_IDENTITY(22),
  ILLEGAL_IDENTITY_CREDENTIAL(23),
  UNKNOWN_CHANNEL(24),
  NO_SUCH_MESSAGE_BOX(25),
  NOT_AVAILABLE_MESSAGE_BOX(26),
  CHANNEL_DOES_NOT_MATCH(27),
  NOT_YOUR_MESSAGE(28),
  MESSAGE_DEFINED_ERROR(29),
  USER_CANNOT_ACCEPT_PRESENTS(30),
  USER_NOT_STICKER_OWNER(31),
  MAINTENANCE_ERROR(32),
  ACCOUNT_NOT_MATCHED(33),
  ABUSE_BLOCK(34),
  NOT_FRIEND(35),
  NOT_ALLOWED_CALL(36),
  BLOCK_FRIEND(37),
  INCOMPATIBLE_VOIP_VERSION(38),
  INVALID_SNS_ACCESS_TOKEN(39),
  EXTERNAL_SERVICE_NOT_AVAILABLE(40),
  NOT_ALLOWED_ADD_CONTACT(41),
  NOT_CERTIFICATED(42),
  NOT_ALLOWED_SECONDARY_DEVICE(43),
  INVALID_PIN_CODE(44),
  NOT_FOUND_IDENTITY_CREDENTIAL(45),
  EXCEED_FILE_MAX_SIZE(46),
  EXCEED_DAILY_QUOTA(47),
  NOT_SUPPORT_SEND_FILE(48),
  MUST_UPGRADE(49),
  NOT_AVAILABLE_PIN_CODE_SESSION(50),
  EXPIRED_REVISION(51),
  NOT_YET_PHONE_NUMBER(52),
  BAD_CALL_NUMBER(53),
  UNAVAILABLE_CALL_NUMBER(54),
  NOT_SUPPORT_CALL_SERVICE(55),
  CONGESTION_CONTROL(56),
  NO_BALANCE(57),
  NOT_PERMITTED_CALLER_ID(58),
  NO_CALLER_ID_LIMIT_EXCEEDED(59),
  CALLER_ID_VERIFICATION_REQUIRED(60),
  NO_CALLER_ID_LIMIT_EXCEEDED_AND_VERIFICATION_REQUIRED(61),
  MESSAGE_NOT_FOUND(62),
  INVALID_ACCOUNT_MIGRATION_PINCODE_FORMAT(63),
  ACCOUNT_MIGRATION_PINCODE_NOT_MATCHED(64),
  ACCOUNT_MIGRATION_PINCODE_BLOCKED(65),
  INVALID_PASSWORD_FORMAT(66),
  FEATURE_RESTRICTED(67),
  MESSAGE_NOT_DESTRUCTIBLE(68),
  PAID_CALL_REDEEM_FAILED(69),
  PREVENTED_JOIN_BY_TICKET(70),
  SEND_MESSAGE_NOT_PERMITTED_FROM_LINE_AT(71),
  SEND_MESSAGE_NOT_PERMITTED_WHILE_AUTO_REPLY(72),
  SECURITY_CENTER_NOT_VERIFIED(73),
  SECURITY_CENTER_BLOCKED_BY_SETTING(74),
  SECURITY_CENTER_BLOCKED(75),
  TALK_PROXY_EXCEPTION(76),
  /**
   * Values 77 to 80 belong to no constant, so findByValue returns null for a received 79. This
   * constant sits at ordinal 77 but carries 81.
   */
  E2EE_INVALID_PROTOCOL(81),
  E2EE_RETRY_ENCRYPT(82),
  E2EE_UPDATE_SENDER_KEY(83),
  E2EE_UPDATE_RECEIVER_KEY(84),
  E2EE_INVALID_ARGUMENT(85),
  E2EE_INVALID_VERSION(86),
  E2EE_SENDER_DISABLED(87),
  E2EE_RECEIVER_DISABLED(88),
  E2EE_SENDER_NOT_ALLOWED(89),
  E2EE_RECEIVER_NOT_ALLOWED(90),
  E2EE_RESEND_FAIL(91),
  E2EE_RESEND_OK(92),
  HITOKOTO_BACKUP_NO_AVAILABLE_DATA(93),
  E2EE_UPDATE_PRIMARY_DEVICE(94),
  SUCCESS(95),
  CANCEL(96),
  E2EE_PRIMARY_NOT_SUPPORT(97),
  E2EE_RETRY_PLAIN(98),
  E2EE_RECREATE_GROUP_KEY(99),
  E2EE_GROUP_TOO_MANY_MEMBERS(100),
  SERVER_BUSY(101),
  NOT_ALLOWED_ADD_FOLLOW(102),
  INCOMING_FRIEND_REQUEST_LIMIT(103),
  OUTGOING_FRIEND_REQUEST_LIMIT(104),
  OUTGOING_FRIEND_REQUEST_QUOTA(105),
  DUPLICATED(106),
  BANNED(107),
  NOT_AN_INVITEE(108),
  NOT_AN_OUTSIDER(109),
  EMPTY_GROUP(110),
  EXCEED_FOLLOW_LIMIT(111),
  UNSUPPORTED_ACCOUNT_TYPE(112),
  AGREEMENT_REQUIRED(113),
  SHOULD_RETRY(114),
  OVER_MAX_CHATS_PER_USER(115),
  NOT_AVAILABLE_API(116),
  // The group call service's refusals that the group call screen tells apart.
  EC_ALREADY_FREEZE(117),
  /**
   * The last constant has value 123 at ordinal 119. The 120 constants cover 0 to 76 and 81 to 123,
   * with each number used exactly once.
   */
  EC_ALREADY_LEFT_THE_CHAT(118),
  EC_ALREADY_KICKOUT_THE_CHAT(119),
  EC_NOT_FRIEND_USER(120),
  EC_ER_ALREADY_LEFT_THE_CHAT(121),
  EC_ER_USER_BLOCKED(122),
  EC_ER_NOT_APPLIED_USER(123);

  /**
   * The number actually sent and received, fixed per constant; it differs from ordinal() for many
   * constants.
   */
  public final int value;

  /**
   * Values are not checked for uniqueness here. findByValue returns one constant per number, so a
   * new constant reusing a number would never come back from a lookup.
   */
  ErrorCode(int value) {
    this.value = value;
  }

  /**
   * Thrift serialization writes this number for the enum, so it must stay stable for a constant
   * once peers use it.
   */
  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ErrorCode findByValue(int value) {
    // Switches over the numbers rather than searching values(). There must be one case per
    // constant, or a constant added above decodes to null. Case order does not matter; it follows
    // declaration order, hence 9 and 10 before 7 and 8.
    switch (value) {
      case 0:
        return ILLEGAL_ARGUMENT;
      case 1:
        return AUTHENTICATION_FAILED;
      case 2:
        return DB_FAILED;
      case 3:
        return INVALID_STATE;
      case 4:
        return EXCESSIVE_ACCESS;
      case 5:
        return NOT_FOUND;
      case 6:
        return INVALID_MID;
      case 9:
        return NOT_A_MEMBER;
      case 10:
        return INVALID_LENGTH;
      case 7:
        return NOT_AVAILABLE_USER;
      case 8:
        return NOT_AUTHORIZED_DEVICE;
      case 11:
        return NOT_AUTHORIZED_SESSION;
      case 12:
        return INCOMPATIBLE_APP_VERSION;
      case 13:
        return NOT_READY;
      case 14:
        return NOT_AVAILABLE_SESSION;
      case 15:
        return SYSTEM_ERROR;
      case 16:
        return NO_AVAILABLE_VERIFICATION_METHOD;
      case 17:
        return NOT_AUTHENTICATED;
      case 18:
        return INVALID_IDENTITY_CREDENTIAL;
      case 19:
        return NOT_AVAILABLE_IDENTITY_IDENTIFIER;
      case 20:
        return INTERNAL_ERROR;
      case 21:
        return NO_SUCH_IDENTITY_IDENFIER;
      case 22:
        return DEACTIVATED_ACCOUNT_BOUND_TO_THIS_IDENTITY;
      case 23:
        return ILLEGAL_IDENTITY_CREDENTIAL;
      case 24:
        return UNKNOWN_CHANNEL;
      case 25:
        return NO_SUCH_MESSAGE_BOX;
      case 26:
        return NOT_AVAILABLE_MESSAGE_BOX;
      case 27:
        return CHANNEL_DOES_NOT_MATCH;
      case 28:
        return NOT_YOUR_MESSAGE;
      case 29:
        return MESSAGE_DEFINED_ERROR;
      case 30:
        return USER_CANNOT_ACCEPT_PRESENTS;
      case 31:
        return USER_NOT_STICKER_OWNER;
      case 32:
        return MAINTENANCE_ERROR;
      case 33:
        return ACCOUNT_NOT_MATCHED;
      case 34:
        return ABUSE_BLOCK;
      case 35:
        return NOT_FRIEND;
      case 36:
        return NOT_ALLOWED_CALL;
      case 37:
        return BLOCK_FRIEND;
      case 38:
        return INCOMPATIBLE_VOIP_VERSION;
      case 39:
        return INVALID_SNS_ACCESS_TOKEN;
      case 40:
        return EXTERNAL_SERVICE_NOT_AVAILABLE;
      case 41:
        return NOT_ALLOWED_ADD_CONTACT;
      case 42:
        return NOT_CERTIFICATED;
      case 43:
        return NOT_ALLOWED_SECONDARY_DEVICE;
      case 44:
        return INVALID_PIN_CODE;
      case 45:
        return NOT_FOUND_IDENTITY_CREDENTIAL;
      case 46:
        return EXCEED_FILE_MAX_SIZE;
      case 47:
        return EXCEED_DAILY_QUOTA;
      case 48:
        return NOT_SUPPORT_SEND_FILE;
      case 49:
        return MUST_UPGRADE;
      case 50:
        return NOT_AVAILABLE_PIN_CODE_SESSION;
      case 51:
        return EXPIRED_REVISION;
      case 52:
        return NOT_YET_PHONE_NUMBER;
      case 53:
        return BAD_CALL_NUMBER;
      case 54:
        return UNAVAILABLE_CALL_NUMBER;
      case 55:
        return NOT_SUPPORT_CALL_SERVICE;
      case 56:
        return CONGESTION_CONTROL;
      case 57:
        return NO_BALANCE;
      case 58:
        return NOT_PERMITTED_CALLER_ID;
      case 59:
        return NO_CALLER_ID_LIMIT_EXCEEDED;
      case 60:
        return CALLER_ID_VERIFICATION_REQUIRED;
      case 61:
        return NO_CALLER_ID_LIMIT_EXCEEDED_AND_VERIFICATION_REQUIRED;
      case 62:
        return MESSAGE_NOT_FOUND;
      case 63:
        return INVALID_ACCOUNT_MIGRATION_PINCODE_FORMAT;
      case 64:
        return ACCOUNT_MIGRATION_PINCODE_NOT_MATCHED;
      case 65:
        return ACCOUNT_MIGRATION_PINCODE_BLOCKED;
      case 66:
        return INVALID_PASSWORD_FORMAT;
      case 67:
        return FEATURE_RESTRICTED;
      case 68:
        return MESSAGE_NOT_DESTRUCTIBLE;
      case 69:
        return PAID_CALL_REDEEM_FAILED;
      case 70:
        return PREVENTED_JOIN_BY_TICKET;
      case 71:
        return SEND_MESSAGE_NOT_PERMITTED_FROM_LINE_AT;
      case 72:
        return SEND_MESSAGE_NOT_PERMITTED_WHILE_AUTO_REPLY;
      case 73:
        return SECURITY_CENTER_NOT_VERIFIED;
      case 74:
        return SECURITY_CENTER_BLOCKED_BY_SETTING;
      case 75:
        return SECURITY_CENTER_BLOCKED;
      case 76:
        return TALK_PROXY_EXCEPTION;
      // There are no cases for 77 to 80; those numbers fall through to the default.
      case 81:
        return E2EE_INVALID_PROTOCOL;
      case 82:
        return E2EE_RETRY_ENCRYPT;
      case 83:
        return E2EE_UPDATE_SENDER_KEY;
      case 84:
        return E2EE_UPDATE_RECEIVER_KEY;
      case 85:
        return E2EE_INVALID_ARGUMENT;
      case 86:
        return E2EE_INVALID_VERSION;
      case 87:
        return E2EE_SENDER_DISABLED;
      case 88:
        return E2EE_RECEIVER_DISABLED;
      case 89:
        return E2EE_SENDER_NOT_ALLOWED;
      case 90:
        return E2EE_RECEIVER_NOT_ALLOWED;
      case 91:
        return E2EE_RESEND_FAIL;
      case 92:
        return E2EE_RESEND_OK;
      case 93:
        return HITOKOTO_BACKUP_NO_AVAILABLE_DATA;
      case 94:
        return E2EE_UPDATE_PRIMARY_DEVICE;
      case 95:
        return SUCCESS;
      case 96:
        return CANCEL;
      case 97:
        return E2EE_PRIMARY_NOT_SUPPORT;
      case 98:
        return E2EE_RETRY_PLAIN;
      case 99:
        return E2EE_RECREATE_GROUP_KEY;
      case 100:
        return E2EE_GROUP_TOO_MANY_MEMBERS;
      case 101:
        return SERVER_BUSY;
      case 102:
        return NOT_ALLOWED_ADD_FOLLOW;
      case 103:
        return INCOMING_FRIEND_REQUEST_LIMIT;
      case 104:
        return OUTGOING_FRIEND_REQUEST_LIMIT;
      case 105:
        return OUTGOING_FRIEND_REQUEST_QUOTA;
      case 106:
        return DUPLICATED;
      case 107:
        return BANNED;
      case 108:
        return NOT_AN_INVITEE;
      case 109:
        return NOT_AN_OUTSIDER;
      case 110:
        return EMPTY_GROUP;
      case 111:
        return EXCEED_FOLLOW_LIMIT;
      case 112:
        return UNSUPPORTED_ACCOUNT_TYPE;
      case 113:
        return AGREEMENT_REQUIRED;
      case 114:
        return SHOULD_RETRY;
      case 115:
        return OVER_MAX_CHATS_PER_USER;
      case 116:
        return NOT_AVAILABLE_API;
      case 117:
        return EC_ALREADY_FREEZE;
      case 118:
        return EC_ALREADY_LEFT_THE_CHAT;
      case 119:
        return EC_ALREADY_KICKOUT_THE_CHAT;
      case 120:
        return EC_NOT_FRIEND_USER;
      case 121:
        return EC_ER_ALREADY_LEFT_THE_CHAT;
      case 122:
        return EC_ER_USER_BLOCKED;
      case 123:
        return EC_ER_NOT_APPLIED_USER;
      // Null for unknown numbers, including negatives, 77 to 80 and anything above 123. Callers
      // must check the result before using it; switching on a null enum throws
      // NullPointerException.
      default:
        return null;
    }
  }
}
