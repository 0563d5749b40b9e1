package jp.quatenex.talk.protocol.thriftv1;

/**
 * How a recommended contact was found. The preference keys that remember a folded recommend list
 * carry its numeric value.
 */
public final class ContactFindType {
	private final int value;

	public ContactFindType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
