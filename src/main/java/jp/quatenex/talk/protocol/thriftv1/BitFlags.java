/*
 * Defines five fixed instances whose values are the powers of two 1, 2, 4, 8 and 16, each read
 * through getValue; there is no reverse lookup from an int.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class BitFlags {
	public static final BitFlags flag1 = new BitFlags(1);
	public static final BitFlags flag2 = new BitFlags(2);
	public static final BitFlags flag4 = new BitFlags(4);
	public static final BitFlags flag8 = new BitFlags(8);
	public static final BitFlags flag16 = new BitFlags(16);

	private final int value;

	private BitFlags(int value)
	{
		this.value = value;
	}

	public final int getValue()
	{
		return this.value;
	}

}
