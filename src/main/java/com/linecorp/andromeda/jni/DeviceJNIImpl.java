/*
 * Exposes CPU feature checks, disconnect and handover commands, and network reporting to native
 * code through one shared DeviceControl instance. Every override forwards its arguments and
 * returns the native result without changing it.
 */
package com.linecorp.andromeda.jni;

import app.call.device.DeviceControl;

public class DeviceJNIImpl extends DeviceControl {
    public static final DeviceJNIImpl instance = new DeviceJNIImpl();

    @Override
    public boolean isNeonSupported() {
        return nCpuIsNeonSupported();
    }

    @Override
    public boolean hasFpUnit() {
        return nCpuHasFPUnit();
    }

    @Override
    public int tryDisconnectAll(int code) {
        // The int code goes to native code as it is, and the int status comes back without being
        // checked.
        return nDeviceTryDisconnectAll(code);
    }

    @Override
    public int handOver() {
        return nHandOver();
    }

    @Override
    public void setAccessNetwork(int networkType) {
        // networkType is an int code forwarded with no range check.
        nNetworkSetAccessNetwork(networkType);
    }

    @Override
    public void setWifiSsid(String ssid) {
        // ssid is passed through exactly as received.
        nNetworkSetWifiSSID(ssid);
    }

    private static native boolean nCpuHasFPUnit();

    private static native boolean nCpuIsNeonSupported();

    private static native int nDeviceTryDisconnectAll(int code);

    private static native int nHandOver();

    private static native void nNetworkSetAccessNetwork(int networkType);

    private static native void nNetworkSetWifiSSID(String ssid);
}
