/*
 * Holds one shared instance for each code 0 through 6; getValue gives the code and fromValue maps
 * a code back to its instance.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class SevenValueEnum {
	public static final SevenValueEnum value0 = new SevenValueEnum(0);
	public static final SevenValueEnum value1 = new SevenValueEnum(1);
	public static final SevenValueEnum value2 = new SevenValueEnum(2);
	public static final SevenValueEnum value3 = new SevenValueEnum(3);
	public static final SevenValueEnum value4 = new SevenValueEnum(4);
	public static final SevenValueEnum value5 = new SevenValueEnum(5);
	public static final SevenValueEnum value6 = new SevenValueEnum(6);

	private final int value;

	private SevenValueEnum(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return this.value;
	}

	public static SevenValueEnum fromValue(int value)
	{
		switch (value)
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
		}
		// Codes outside 0 to 6, such as -1 or 7, fall through the switch and yield null.
		return null; // INVALID_VALUE
	}
}
