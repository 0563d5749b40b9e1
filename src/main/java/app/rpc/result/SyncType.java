/*
 * Enumerates sync kinds as Thrift enum constants, each with a fixed int wire value from 0 to 7.
 * fromValue maps an int back to its constant, and findByValue forwards to it.
 */
package app.rpc.result;

public enum SyncType implements org.apache.thrift.TEnum {
  UNSPECIFIED(0),

  UNKNOWN(1),

  INITIALIZATION(2),

  OPERATION(3),

  FULL_SYNC(4),

  AUTO_REPAIR(5),

  MANUAL_REPAIR(6),

  INTERNAL(7);

  /**
   * The int sent on the wire in place of the constant.
   */
  public final int value;

  SyncType(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The name the thrift structs look the value up by; same as fromValue. */
  public static SyncType findByValue(int value) {
    return fromValue(value);
  }

  public static SyncType fromValue(int value) {
    // Any value outside 0 to 7, such as 8 or -1, returns null rather than throwing, so callers
    // must check the result.
    switch (value) {
      case 0:
        return UNSPECIFIED;
      case 1:
        return UNKNOWN;
      case 2:
        return INITIALIZATION;
      case 3:
        return OPERATION;
      case 4:
        return FULL_SYNC;
      case 5:
        return AUTO_REPAIR;
      case 6:
        return MANUAL_REPAIR;
      case 7:
        return INTERNAL;
      default:
        return null;
    }
  }
}
