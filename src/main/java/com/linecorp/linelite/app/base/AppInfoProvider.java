package com.linecorp.linelite.app.base;

import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

import java.util.Locale;

import app.rpc.result.DeviceInfo;

/**
 * Declares read-only queries for app, build, device, OS, network, locale, region and login facts,
 * plus a storage check. Only getFreeStorage and checkStorage declare ExternalStorageException, so
 * callers of those two must handle a storage failure, while every other query returns its value
 * directly.
 */
public interface AppInfoProvider {

    String getAppName();

    String getAppVersion();

    String getBuildTag();

    String getBuildNumber();

    String getCarrier();

    String getDeviceId();

    String getDeviceModel();

    String getOsName();

    String getOsVersion();

    String getDeviceName();

    DeviceInfo getDeviceInfo();

    String getAppVersionName();

    String getLanguage();

    Locale getLocale();

    String getNetworkType();

    long getFreeStorage() throws ExternalStorageException;

    boolean isLoggedIn();

    String getRegion();

    boolean isTablet();

    void checkStorage() throws ExternalStorageException;
}
