package app.call.device;

/**
 * Device hooks whose int arguments get their meaning from the implementation.
 */
public abstract class DeviceControl {

	public abstract boolean hasFpUnit();
	
	public abstract boolean isNeonSupported();
	
	public abstract int tryDisconnectAll(int code);
	
	public abstract int handOver();
	
	public abstract void setAccessNetwork(int networkType);
	
	public abstract void setWifiSsid(String ssid);

	/** Whether the CPU supports NEON instructions. */
	public final boolean hasNeon() {
		return isNeonSupported();
	}

	/** Whether the CPU has a floating-point unit. */
	public final boolean hasFpu() {
		return hasFpUnit();
	}
}
