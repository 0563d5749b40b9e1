package app.conninfo;

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoSettingString;

/**
 * Each setting pairs a key with a default value given as a string. The LongSetting defaults are
 * written in the same string form as the others.
 */
public class ConnInfoSettings {

    /**
     * Ping cycle.
     */
    public static final ConnInfoSettingString pingCycle = new ConnInfoSettingString("ping_cycle", "30");

    /**
     * Ping cycle while in the background.
     */
    public static final ConnInfoSettingString bgPingCycle = new ConnInfoSettingString("bg_ping_cycle", "420");

    /**
     * Time limit for automatic resending of a request.
     */
    public static final ConnInfoSettingString autoResendTimeLimit = new ConnInfoSettingString("auto_resend_time_limit",
            "3600");

    /**
     * Maximum number of automatic resend attempts.
     */
    public static final ConnInfoSettingString autoResendMaxRetryCount = new ConnInfoSettingString(
            "auto_resend_max_retry_count", "5");


    /**
     * Background ping cycle on a mobile network.
     */
    public static final LongSetting bgPingCycleMobile = new LongSetting("bg_ping_cycle_mobile", "120000");

    /**
     * Background ping cycle on a Wi-Fi network.
     */
    public static final LongSetting bgPingCycleWifi = new LongSetting("bg_ping_cycle_wifi", "110000");

}
