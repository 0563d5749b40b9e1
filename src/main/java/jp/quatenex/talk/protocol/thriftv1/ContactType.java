/*
 * Models integer codes 0 through 11, 128 and 2305 through 2309, with one shared instance per code,
 * so instances can be compared by identity. getValue gives the integer that is written, and
 * fromValue maps an integer read back to its instance.
 */
package jp.quatenex.talk.protocol.thriftv1;

public final class ContactType {
	public static final ContactType value0 = new ContactType(0);
	public static final ContactType value1 = new ContactType(1);
	public static final ContactType value2 = new ContactType(2);
	public static final ContactType value3 = new ContactType(3);
	public static final ContactType value4 = new ContactType(4);
	public static final ContactType value5 = new ContactType(5);
	public static final ContactType value6 = new ContactType(6);
	public static final ContactType value7 = new ContactType(7);
	public static final ContactType value8 = new ContactType(8);
	public static final ContactType value9 = new ContactType(9);
	public static final ContactType value10 = new ContactType(10);
	public static final ContactType value128 = new ContactType(128);
	public static final ContactType value2305 = new ContactType(2305);
	public static final ContactType value2306 = new ContactType(2306);
	public static final ContactType value2307 = new ContactType(2307);
	public static final ContactType value2308 = new ContactType(2308);
	public static final ContactType value2309 = new ContactType(2309);
	/**
	 * value11 is declared last, yet fromValue still maps 11 to it; declaration order does not
	 * affect lookups.
	 */
	public static final ContactType value11 = new ContactType(11);

	private ContactType(int value) {
		_value = value;
	}

	public final int getValue() {
		return this._value;
	}

	public static ContactType fromValue(int paramInt) {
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
			return ContactType.value8;
		case 9:
			return value9;
		case 10:
			return value10;
		case 11:
			return value11;
		case 2305:
			return value2305;
		case 2306:
			return value2306;
		case 2307:
			return value2307;
		case 2308:
			return value2308;
		case 2309:
			return value2309;
		case 128:
			return value128;
		// Any other code, such as 12 or 129, yields null rather than an exception, so callers must
		// handle a missing instance.
		default:
			return null;
		}
	}

	private final int _value;
}
