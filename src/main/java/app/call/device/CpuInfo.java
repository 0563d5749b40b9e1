/*
 * Adds NEON and floating-point-unit flags, both false until set, and prints base and added fields
 * in toString.
 */
package app.call.device;

public class CpuInfo extends device.CpuInfo {

	public boolean supportNeon = false;
	public boolean hasFpUnit = false;

	@Override
	public String toString() {
		return new StringBuilder("CpuInfo{")
				.append("cpuCoreCount=").append(coreCount)
				.append(", cpuMaxFreq=").append(maxMips)
				.append(", cpuFreqMap=").append(frequencyMap)
				.append(", supportNeon=").append(supportNeon)
				.append(", hasFPUnit=").append(hasFpUnit)
				.append('}').toString();
	}
}
