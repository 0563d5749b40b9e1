/*
 * All three instances, for codes 0 to 2, are private, so fromValue is the only way to obtain one;
 * any other code returns null.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class TripleStateEnum {
	private static TripleStateEnum zeroValue = new TripleStateEnum(0);
	private static TripleStateEnum oneValue = new TripleStateEnum(1);
	private static TripleStateEnum twoValue = new TripleStateEnum(2);

	private final int value;

	private TripleStateEnum(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}

	public static TripleStateEnum fromValue(int value)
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
