package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The kind of push token sent with updateNotificationToken. The app only sends Firebase Cloud
 * Messaging tokens; the tree names no other kind, and gives no wire value, so GOOGLE_FCM is 0.
 */
public enum NotificationTokenType implements TEnum {
  GOOGLE_FCM(0);

  public final int value;

  NotificationTokenType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static NotificationTokenType findByValue(int value) {
    switch (value) {
      case 0:
        return GOOGLE_FCM;
      default:
        return null;
    }
  }
}
