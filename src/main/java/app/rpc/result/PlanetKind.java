/*
 * Thrift enum with two constants whose getValue returns codes 1 and 2.
 */
package app.rpc.result;

public enum PlanetKind implements org.apache.thrift.TEnum {
  NEW(1),
  PLANET(2);

  public final int value;

  private PlanetKind(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }
}
