package app.rpc.result;

import org.apache.thrift.TEnum;

/**
 * The bot kind of an official account (BuddyDetail.botType); NONE for an account that is no bot.
 */
public enum BotType implements TEnum {
  NONE(0);

  public final int value;

  BotType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static BotType findByValue(int value) {
    switch (value) {
      case 0:
        return NONE;
      default:
        return null;
    }
  }
}
