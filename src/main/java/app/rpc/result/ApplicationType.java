package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The build channel of the app, sent in DeviceInfo: the release build, or a beta or release
 * candidate build (DevSettings.isBeta / isRc). Sessions listed by getSessions carry the type of
 * whichever client opened them.
 */
public enum ApplicationType implements TEnum {
  ANDROIDLITE(0),
  ANDROIDLITE_BETA(1),
  ANDROIDLITE_RC(2),
  // The other clients a session of the account may run on (getSessions); values in the order
  // the device list screen groups them.
  PC_WIN(3),
  PC_WIN_RC(4),
  PC_WIN_BETA(5),
  PC_WIN_ALPHA(6),
  IPAD(7),
  IPAD_RC(8),
  IPAD_BETA(9),
  IPAD_ALPHA(10),
  PC_MAC(11),
  PC_MAC_RC(12),
  PC_MAC_BETA(13),
  PC_MAC_ALPHA(14),
  PC_WIN10(15),
  PC_WIN10_RC(16),
  PC_WIN10_BETA(17),
  PC_WIN10_ALPHA(18),
  CHROME(19),
  CHROME_RC(20),
  CHROME_BETA(21),
  CHROME_ALPHA(22),
  PC_METRO(23),
  PC_METRO_RC(24),
  PC_METRO_BETA(25),
  PC_METRO_ALPHA(26),
  WEB(27),
  WEB_RC(28),
  WEB_BETA(29),
  WEB_ALPHA(30);

  public final int value;

  ApplicationType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ApplicationType findByValue(int value) {
    switch (value) {
      case 0:
        return ANDROIDLITE;
      case 1:
        return ANDROIDLITE_BETA;
      case 2:
        return ANDROIDLITE_RC;
      case 3:
        return PC_WIN;
      case 4:
        return PC_WIN_RC;
      case 5:
        return PC_WIN_BETA;
      case 6:
        return PC_WIN_ALPHA;
      case 7:
        return IPAD;
      case 8:
        return IPAD_RC;
      case 9:
        return IPAD_BETA;
      case 10:
        return IPAD_ALPHA;
      case 11:
        return PC_MAC;
      case 12:
        return PC_MAC_RC;
      case 13:
        return PC_MAC_BETA;
      case 14:
        return PC_MAC_ALPHA;
      case 15:
        return PC_WIN10;
      case 16:
        return PC_WIN10_RC;
      case 17:
        return PC_WIN10_BETA;
      case 18:
        return PC_WIN10_ALPHA;
      case 19:
        return CHROME;
      case 20:
        return CHROME_RC;
      case 21:
        return CHROME_BETA;
      case 22:
        return CHROME_ALPHA;
      case 23:
        return PC_METRO;
      case 24:
        return PC_METRO_RC;
      case 25:
        return PC_METRO_BETA;
      case 26:
        return PC_METRO_ALPHA;
      case 27:
        return WEB;
      case 28:
        return WEB_RC;
      case 29:
        return WEB_BETA;
      case 30:
        return WEB_ALPHA;
      default:
        return null;
    }
  }
}
