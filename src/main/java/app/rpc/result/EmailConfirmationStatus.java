package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * Whether the account has an email identity and whether it is confirmed
 * (Settings2.emailConfirmationStatus): REGISTERED once confirmed, REGISTERED_UNCONFIRMED while the
 * confirmation is pending. An account without one has no value (null); SettingsViewModel shows it as
 * unregistered.
 */
public enum EmailConfirmationStatus implements TEnum {
  REGISTERED(1),
  REGISTERED_UNCONFIRMED(2);

  public final int value;

  EmailConfirmationStatus(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static EmailConfirmationStatus findByValue(int value) {
    switch (value) {
      case 1:
        return REGISTERED;
      case 2:
        return REGISTERED_UNCONFIRMED;
      default:
        return null;
    }
  }
}
