/*
 * Only valueOne, with code 1, is reachable; the code-0 instance is created in the static block and
 * then discarded.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class TwoValueEnum {
	public static final TwoValueEnum valueOne;

	private final int value;

	static {
		new TwoValueEnum(0);
		valueOne = new TwoValueEnum(1);
	}

	private TwoValueEnum(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return this.value;
	}
}
