package com.linecorp.andromeda.jni;

import app.call.device.DeviceControl;

/**
 * Overrides DeviceControl by handing each argument and result straight to a static native. No
 * check, conversion or cached state sits between them.
 */
public class DeviceJNIImpl extends DeviceControl {
    public static final DeviceJNIImpl instance = new DeviceJNIImpl();

    @Override
    public boolean isRunning() {
        return nCpuIsNeonSupported();
    }

    @Override
    public boolean isEnabled() {
        return nCpuHasFPUnit();
    }

    @Override
    public int getVolume(int code) {
        return nDeviceTryDisconnectAll(code);
    }

    @Override
    public int getRoute() {
        return nHandOver();
    }

    @Override
    public void setRoute(int networkType) {
        nNetworkSetAccessNetwork(networkType);
    }

    @Override
    public void setDeviceName(String ssid) {
        nNetworkSetWifiSSID(ssid);
    }

    private static native boolean nCpuHasFPUnit();

    private static native boolean nCpuIsNeonSupported();

    private static native int nDeviceTryDisconnectAll(int code);

    private static native int nHandOver();

    private static native void nNetworkSetAccessNetwork(int networkType);

    private static native void nNetworkSetWifiSSID(String ssid);
}
