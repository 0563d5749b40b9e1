/*
 * A shared TelephonyListener instance with no members of its own.
 */
package app.call.device;

public final class DefaultListener implements DeviceStateReceiver.TelephonyListener {
	
	public static final DefaultListener INSTANCE = new DefaultListener();
}
