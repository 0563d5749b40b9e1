package app.rpc.result;

public enum GroupRole implements org.apache.thrift.TEnum {
  /**
   * These values are kept apart from ordinal(), so reordering the constants leaves them unchanged.
   */
  OWNER(0),
  FRIEND(1);
  
  public final int value;
  
  private GroupRole(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /** The constant with this wire value, or null when the value is unknown. */
  public static GroupRole findByValue(int value) {
    for (GroupRole constant : values()) {
      if (constant.value == value) {
        return constant;
      }
    }
    return null;
  }
}
