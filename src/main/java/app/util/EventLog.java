/*
 * Records each event name alongside a clock reading from AppUtilKt.getClockSkew in two parallel
 * vectors, so the same index in each describes the same event.
 */
package app.util;

import java.util.Vector;

import app.chat.api.AppUtilKt;

public class EventLog
{
	public int count;
	public Vector names;
	public Vector timestamps;

	{
		this.count  = 0;
		this.names = new Vector();
		this.timestamps = new Vector();
	}

	public void add(String eventName)
	{
		this.names.addElement(eventName);
		this.timestamps.addElement(new Long(AppUtilKt.getClockSkew()));
	}
}
