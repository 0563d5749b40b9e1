/*
 * Holds shared instances for codes 0, 1 and 2; fromValue returns the instance for a code, or null
 * for any other code.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class ThreeValueEnum {
	/**
	 * The code-0 instance is private, so outside code can reach it only through fromValue(0).
	 */
	private static ThreeValueEnum zeroValue = new ThreeValueEnum(0);
	public static final ThreeValueEnum oneValue = new ThreeValueEnum(1);
	public static final ThreeValueEnum twoValue = new ThreeValueEnum(2);

	private final int value;

	private ThreeValueEnum(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return this.value;
	}

	public static ThreeValueEnum fromValue(int value)
	{
		switch (value)
		{
			case 0:
				return zeroValue;
			case 1:
				return oneValue;
			case 2:
				return twoValue;
		}

		return null;
	}
}
