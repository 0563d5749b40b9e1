package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * A setting the user keeps on one contact, sent as the flag of updateContactSetting. Each value is
 * also the bit the setting takes in the contact's settings field.
 */
public enum ContactSetting implements TEnum {
  CONTACT_SETTING_NOTIFICATION_DISABLE(1),
  CONTACT_SETTING_DISPLAY_NAME_OVERRIDE(2),
  CONTACT_SETTING_CONTACT_HIDE(4),
  CONTACT_SETTING_FAVORITE(8),
  CONTACT_SETTING_DELETE(16);

  public final int value;

  ContactSetting(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The bit of this setting in Contact.settings. */
  public long getMask() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static ContactSetting findByValue(int value) {
    switch (value) {
      case 1:
        return CONTACT_SETTING_NOTIFICATION_DISABLE;
      case 2:
        return CONTACT_SETTING_DISPLAY_NAME_OVERRIDE;
      case 4:
        return CONTACT_SETTING_CONTACT_HIDE;
      case 8:
        return CONTACT_SETTING_FAVORITE;
      case 16:
        return CONTACT_SETTING_DELETE;
      default:
        return null;
    }
  }
}
