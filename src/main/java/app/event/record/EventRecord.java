/*
 * Plain holder pairing an event payload with an integer kind, a timestamp and an extra long.
 */
package app.event.record;

public class EventRecord {

	public int kind;
	public long timestamp;
	public Object payload;
	public long extra;

	/**
	 * Arguments come payload first, unlike the field order.
	 */
	public EventRecord(Object payload, int kind, long timestamp, long extra) {
		this.payload = payload;
		this.kind = kind;
		this.timestamp = timestamp;
		this.extra = extra;
	}

}
