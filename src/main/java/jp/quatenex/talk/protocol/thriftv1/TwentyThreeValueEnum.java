/*
 * Models integer codes 0 through 22 with one shared instance each, with getValue giving the code
 * and fromValue the reverse lookup. Some instances are public constants and others are private
 * non-final fields. Outside code can therefore obtain codes 4, 5, 8, 10, 11, 16, 17 and 19 to 22
 * only through fromValue.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class TwentyThreeValueEnum
{
  public static final TwentyThreeValueEnum value0 = new TwentyThreeValueEnum(0);
  public static final TwentyThreeValueEnum value1 = new TwentyThreeValueEnum(1);
  public static final TwentyThreeValueEnum value2 = new TwentyThreeValueEnum(2);
  public static final TwentyThreeValueEnum value3 = new TwentyThreeValueEnum(3);
  /**
   * Although private and not final, value4 is set during class initialisation, before any outside
   * call to fromValue can run, so fromValue(4) returns it.
   */
  private static TwentyThreeValueEnum value4 = new TwentyThreeValueEnum(4);
  private static TwentyThreeValueEnum value5 = new TwentyThreeValueEnum(5);
  public static final TwentyThreeValueEnum value6 = new TwentyThreeValueEnum(6);
  public static final TwentyThreeValueEnum value7 = new TwentyThreeValueEnum(7);
  private static TwentyThreeValueEnum value8 = new TwentyThreeValueEnum(8);
  public static final TwentyThreeValueEnum value9 = new TwentyThreeValueEnum(9);
  private static TwentyThreeValueEnum value10 = new TwentyThreeValueEnum(10);
  private static TwentyThreeValueEnum value11 = new TwentyThreeValueEnum(11);
  public static final TwentyThreeValueEnum value12 = new TwentyThreeValueEnum(12);
  public static final TwentyThreeValueEnum value13 = new TwentyThreeValueEnum(13);
  public static final TwentyThreeValueEnum value14 = new TwentyThreeValueEnum(14);
  public static final TwentyThreeValueEnum value15 = new TwentyThreeValueEnum(15);
  private static TwentyThreeValueEnum value16 = new TwentyThreeValueEnum(16);
  private static TwentyThreeValueEnum value17 = new TwentyThreeValueEnum(17);
  public static final TwentyThreeValueEnum value18 = new TwentyThreeValueEnum(18);
  private static TwentyThreeValueEnum value19 = new TwentyThreeValueEnum(19);
  private static TwentyThreeValueEnum value20 = new TwentyThreeValueEnum(20);
  private static TwentyThreeValueEnum value21 = new TwentyThreeValueEnum(21);
  private static TwentyThreeValueEnum value22 = new TwentyThreeValueEnum(22);

  private final int value;

  private TwentyThreeValueEnum(int paramInt)
  {
    this.value = paramInt;
  }

  public final int getValue() {
    return this.value;
  }

  /**
   * The switch covers every code from 0 to 22 with no gaps, so the code and the instance
   * correspond one to one; for example, fromValue(12).getValue() is 12.
   */
  public static TwentyThreeValueEnum fromValue(int paramInt) {
    switch (paramInt)
    {
    case 0:
      return value0;
    case 1:
      return value1;
    case 2:
      return value2;
    case 3:
      return value3;
    case 4:
      return value4;
    case 5:
      return value5;
    case 6:
      return value6;
    case 7:
      return value7;
    case 8:
      return value8;
    case 9:
      return value9;
    case 10:
      return value10;
    case 11:
      return value11;
    case 12:
      return value12;
    case 13:
      return value13;
    case 14:
      return value14;
    case 15:
      return value15;
    case 16:
      return value16;
    case 17:
      return value17;
    case 18:
      return value18;
    case 19:
      return value19;
    case 20:
      return value20;
    case 21:
      return value21;
    case 22:
      return value22;
    // Negative codes and anything above 22, such as 23, return null.
    default:
      return null;
    }
  }
}
