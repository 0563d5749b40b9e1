package app.rpc.result;

public enum GroupRole {
  /**
   * These values are kept apart from ordinal(), so reordering the constants leaves them unchanged.
   */
  OWNER(0),
  FRIEND(1);
  
  public final int value;
  
  private GroupRole(int value) {
    this.value = value;
  }
}
