package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Content type of a chat message. The order is the one ContentType.getName() in AppUtilKt switches
 * on (by ordinal); each wire value equals that ordinal. NONE is a plain text message.
 */
public enum ContentType implements TEnum {
  NONE(0),
  IMAGE(1),
  VIDEO(2),
  AUDIO(3),
  HTML(4),
  PDF(5),
  CALL(6),
  STICKER(7),
  PRESENCE(8),
  GIFT(9),
  GROUPBOARD(10),
  APPLINK(11),
  LINK(12),
  CONTACT(13),
  FILE(14),
  LOCATION(15),
  POSTNOTIFICATION(16),
  RICH(17),
  CHATEVENT(18),
  MUSIC(19),
  PAYMENT(20),
  EXTIMAGE(21),
  FLEX(22);

  public final int value;

  ContentType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ContentType findByValue(int value) {
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return IMAGE;
      case 2:
        return VIDEO;
      case 3:
        return AUDIO;
      case 4:
        return HTML;
      case 5:
        return PDF;
      case 6:
        return CALL;
      case 7:
        return STICKER;
      case 8:
        return PRESENCE;
      case 9:
        return GIFT;
      case 10:
        return GROUPBOARD;
      case 11:
        return APPLINK;
      case 12:
        return LINK;
      case 13:
        return CONTACT;
      case 14:
        return FILE;
      case 15:
        return LOCATION;
      case 16:
        return POSTNOTIFICATION;
      case 17:
        return RICH;
      case 18:
        return CHATEVENT;
      case 19:
        return MUSIC;
      case 20:
        return PAYMENT;
      case 21:
        return EXTIMAGE;
      case 22:
        return FLEX;
      default:
        return null;
    }
  }
}
