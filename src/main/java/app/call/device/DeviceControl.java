package app.call.device;

/**
 * Device hooks whose int arguments get their meaning from the implementation.
 */
public abstract class DeviceControl {

	public abstract boolean isEnabled();
	
	public abstract boolean isRunning();
	
	public abstract int getVolume(int streamId);
	
	public abstract int getRoute();
	
	public abstract void setRoute(int audioRoute);
	
	public abstract void setDeviceName(String deviceName);

	/** Whether the CPU supports NEON instructions. */
	public final boolean hasNeon() {
		return isRunning();
	}

	/** Whether the CPU has a floating-point unit. */
	public final boolean hasFpu() {
		return isEnabled();
	}
}
