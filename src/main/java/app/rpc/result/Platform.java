/*
 * Lists the platforms with their fixed wire codes 1 to 6 and maps a code back to its constant.
 */
package app.rpc.result;

@SuppressWarnings("all") public enum Platform {
  FACEBOOK(1),

  SINA(2),

  RENREN(3),

  FEIXIN(4),

  BBM(5),

  APPLE(6);

  public final int value;

  private Platform(int value) {
    this.value = value;
  }

  /**
   * Any other code, such as 0 or 7, gives null rather than an exception.
   */
  public static Platform findByValue(int value) { 
    switch (value) {
      case 1:
        return FACEBOOK;
      case 2:
        return SINA;
      case 3:
        return RENREN;
      case 4:
        return FEIXIN;
      case 5:
        return BBM;
      case 6:
        return APPLE;
      default:
        return null;
    }
  }
}
