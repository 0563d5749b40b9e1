package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.rpc.result.Configurations;
import app.rpc.result.Operation;
import app.util.DebugLog;

/**
 * Debug log helpers of the older startup and operation code. Thrift structs are written with their
 * own toString(), which lists every set field; nothing here changes the objects passed in.
 */
public final class DebugUtil {

    private DebugUtil() {
    }

    /** The thrift message as log text; "null" when absent. */
    public static String messageToString(Object message) {
        return String.valueOf(message);
    }

    /** The group (or room) record as log text; "null" when absent. */
    public static String groupToString(Object group) {
        return String.valueOf(group);
    }

    /** The device info sent with registration calls, as log text. */
    public static String getDeviceInfoString(Object deviceInfo) {
        return "[DeviceInfo] " + deviceInfo;
    }

    public static void logConfigurations(Configurations configurations, String caller) {
        DebugLog.logConfigurations(configurations, caller);
    }

    /** Same output as logConfigurations. */
    public static void logDebugConfigurations(Configurations configurations, String caller) {
        DebugLog.logConfigurations(configurations, caller);
    }

    /** A null operation logs nothing. */
    public static void logDebugOperation(Operation operation, String caller) {
        DebugLog.logOperation(operation, caller);
    }

    /** A null message logs nothing. */
    public static void logOperation(Object message, String caller) {
        if (message == null) {
            return;
        }
        LOG.log(LOG.LEVEL.INFO, "### DebugOperation : " + caller + " " + message);
    }

    /** Logs the sticker package list the server returned. */
    public static void logProductSimpleList(Object productList) {
        LOG.log(LOG.LEVEL.DEBUG, "[ProductSimpleList] " + productList);
    }

    /**
     * Loads the QA debug bridge by reflection; a build without it logs the failure briefly and
     * goes on.
     */
    public static void initDebugBridge() {
        try {
            Class.forName("devfunc.DebugBridgeForQA").getConstructors()[0].newInstance();
        } catch (Throwable e) {
            LOG.logExceptionBrief(e, "");
        }
    }
}
