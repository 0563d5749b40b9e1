package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * A settings attribute named in updateSettingsAttributes2: each takes the field id of the
 * matching field in Settings2 as its value.
 */
public enum ChatAttribute implements TEnum {
  NOTIFICATION_ENABLE(10),
  NOTIFICATION_INCOMING_CALL(15),
  NOTIFICATION_DISABLED_WITH_SUB(18),
  PRIVACY_SYNC_CONTACTS(20),
  PRIVACY_SEARCH_BY_PHONE_NUMBER(21),
  PRIVACY_SEARCH_BY_USERID(22),
  PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN(24),
  PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME(25),
  PREFERENCE_LOCALE(50),
  E2EE_ENABLE(61),
  AGREEMENT_GDPR(80),
  AGREEMENT_ICNA(94);

  public final int value;

  ChatAttribute(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ChatAttribute findByValue(int value) {
    switch (value) {
      case 10:
        return NOTIFICATION_ENABLE;
      case 15:
        return NOTIFICATION_INCOMING_CALL;
      case 18:
        return NOTIFICATION_DISABLED_WITH_SUB;
      case 20:
        return PRIVACY_SYNC_CONTACTS;
      case 21:
        return PRIVACY_SEARCH_BY_PHONE_NUMBER;
      case 22:
        return PRIVACY_SEARCH_BY_USERID;
      case 24:
        return PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN;
      case 25:
        return PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME;
      case 50:
        return PREFERENCE_LOCALE;
      case 61:
        return E2EE_ENABLE;
      case 80:
        return AGREEMENT_GDPR;
      case 94:
        return AGREEMENT_ICNA;
      default:
        return null;
    }
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ChatAttribute fromValue(int value) {
    switch (value) {
      case 10:
        return NOTIFICATION_ENABLE;
      case 15:
        return NOTIFICATION_INCOMING_CALL;
      case 18:
        return NOTIFICATION_DISABLED_WITH_SUB;
      case 20:
        return PRIVACY_SYNC_CONTACTS;
      case 21:
        return PRIVACY_SEARCH_BY_PHONE_NUMBER;
      case 22:
        return PRIVACY_SEARCH_BY_USERID;
      case 24:
        return PRIVACY_ALLOW_SECONDARY_DEVICE_LOGIN;
      case 25:
        return PRIVACY_PROFILE_IMAGE_POST_TO_MYHOME;
      case 50:
        return PREFERENCE_LOCALE;
      case 61:
        return E2EE_ENABLE;
      case 80:
        return AGREEMENT_GDPR;
      case 94:
        return AGREEMENT_ICNA;
      default:
        return null;
    }
  }
}
