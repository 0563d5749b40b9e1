/*
 * Identifies the phone or tablet the app is running on and supplies fixed or computed rotation
 * angles for front and back camera frames on that hardware. The private constructor runs once,
 * reads Build.MANUFACTURER and Build.MODEL, and matches them against hard-coded string tables to
 * pick one DEVICE constant, which stays NULL when nothing matches. getInstance hands out that
 * single lazily built object. getFrontRotation and getBackRotation then switch on the stored
 * device: some devices get a constant angle, tablet-style devices get an angle computed from the
 * argument, and every other device gets -1. Only the front path reads the live display rotation,
 * which needs setContext to have been called first.
 */
package jp.quatenex.amp.android.core.video;

import app.chat.api.AppUtilKt;

import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * Singleton holding the detected device; the detection result never changes after construction, so
 * every rotation query for the life of the process depends on the model tables in the constructor.
 */
public class AmpCaptureDeviceManager {

    /**
     * Known handsets and tablets, with NULL as the value for any unrecognised device. The
     * constants are grouped by maker in comments, but the grouping has no effect: the rotation
     * switches list individual constants, so a device added here returns -1 from both rotation
     * methods until it is also added to their case lists.
     */
    public enum DEVICE {
        NULL,
        // HTC
        HTC_DESIRE_HD_KT,
        HTC_DESIRE_SKT,
        HTC_DESIRE_POP_SKT,
        HTC_EVO_4G_KT,
        HTC_LEGEND_SKT,
        HTC_NEXUS_ONE_KT,
        HTC_DESIRE_S,
        // LG
        LG_ANDRO_ONE_KT,
        LG_OPTIMUS_2X_SKT,
        LG_OPTIMUS_3D_SKT,
        LG_OPTIMUS_BIG_LGT,
        LG_OPTIMUS_BLACK_KT,
        LG_OPTIMUS_CHIC_LGT,
        LG_OPTIMUS_MACH_LGT,
        LG_OPTIMUS_ONE_KT,
        LG_OPTIMUS_ONE_LGT,
        LG_OPTIMUS_ONE_SKT,
        LG_OPTIMUS_Q_LGT,
        LG_OPTIMUS_Z_SKT,
        LG_OPTIMUS_Z_KT,
        // MOTOROLA
        MOTOROLA_ATRIX_SKT,
        MOTOROLA_ATRIX_KT,
        MOTOROLA_DEFY_SKT,
        MOTOROLA_MOTOMIX_SKT,
        MOTOROLA_MOTOROI_SKT,
        MOTOROLA_MOTOGLAM_SKT,
        MOTOROLA_MOTOQRTY_SKT,
        MOTOROLA_XOOM_SKT,
        // SAMSUNG
        SAMSUNG_GALAXY_A_SKT,
        SAMSUNG_GALAXY_ACE_SKT,
        SAMSUNG_GALAXY_GIO_SKT,
        SAMSUNG_GALAXY_GIO_KT,
        SAMSUNG_GALAXY_K_KT,
        SAMSUNG_GALAXY_NEO_LGT,
        SAMSUNG_GALAXY_PLAYER,
        SAMSUNG_GALAXY_S_SKT,
        SAMSUNG_GALAXY_S_JP,
        SAMSUNG_GALAXY_S_HOPPIN_SKT,
        SAMSUNG_GALAXY_S2_SKT,
        SAMSUNG_GALAXY_S2_KT,
        SAMSUNG_GALAXY_S2_LGT,
        SAMSUNG_GALAXY_S2_HD_SKT,
        SAMSUNG_GALAXY_S2_HD_LGT,
        SAMSUNG_GALAXY_S2_LTE_SKT,
        SAMSUNG_GALAXY_TAB_SKT,
        SAMSUNG_GALAXY_TAB_LGT,
        SAMSUNG_GALAXY_TAB_KT,
        SAMSUNG_GALAXY_TAB_WIFI,
        SAMSUNG_GALAXY_TAB_10_SKT,
        SAMSUNG_GALAXY_TAB_10_KT,
        SAMSUNG_GALAXY_TAB_10_WIFI,
        SAMSUNG_GALAXY_TAB_NOTE_12,
        SAMSUNK_GALAXY_TAB_7_7,
        SAMSUNG_GALAXY_TAB2_7_0,
        SAMSUNG_GALAXY_TAB2_7_0_1,
        SAMSUNG_GALAXY_TAB2_7_7_G,
        SAMSUNG_GALAXY_TAB2_10_1,
        SAMSUNG_GALAXY_TAB_7,
        SAMSUNG_GALAXY_TAB_10_1_1,
        SAMSUNG_GALAXY_TAB2_10_1_1,
        SAMSUNG_GALAXY_TAB2_7_0_2,
        SAMSUNG_GALAXY_TAB_8_9,
        SAMSUNG_GALAXY_TAB7_PLUE,
        SAMSUNG_GALAXY_TAB7,
        SAMSUNG_GALAXY_TAB3_10_1,
        SAMSUNG_GALAXY_TAB2_10_2,
        SAMSUNG_GALAXY_TAB_10_1,
        SAMSUNG_GALAXY_TAB3_10_2,
        SAMSUNG_GALAXY_TAB7_1,
        SAMSUNG_GALAXY_TAB_8_9B,
        SAMSUNG_GALAXY_U_LGT,
        SAMSUNG_INFUSE_4G_ATnT,
        SAMSUNG_GALAXY_GT_I9000,
        SAMSUNG_NEXUS_S_KT,
        SAMSUNG_GALAXY_NEXUS_KT,
        SAMSUNG_GALAXY_TAB_10_2,
        SAMSUNG_GALAXY_TAB_8_9_LTE,
        SAMSUNG_GALAXY_NOTE_PRO_12_2_WIFI,
        SAMSUNG_GALAXY_NOTE_PRO_12_2_3G,
        SAMSUNG_GALAXY_NOTE_10_1_3G,
        SAMSUNG_GALAXY_NOTE_10_1_32G,
        SAMSUNG_GALAXY_NOTE_10_1_3G_LTE,
        // SK Telesys
        SK_TELESYS_REACTION_SKT,
        // Sky
        SKY_IZAR_KT,
        SKY_MIRACH_LGT,
        SKY_MIRACH_SKT,
        SKY_MIRACH_A_KT,
        SKY_MIRACH_A_SKT,
        SKY_SIRIUS_SKT,
        SKY_VEGA_SKT,
        SKY_VEGA_RACER_SKT,
        SKY_VEGA_RACER_KT,
        SKY_VEGA_RACER_LGT,
        SKY_VEGA_RACER_CJ,
        SKY_VEGA_S_SKT,
        SKY_VEGA_XPRESS_KT,
        SKY_VEGA_XPRESS_LGT,
        // Sony Ericsson
        SONY_ERICSSON_XPERIA_X10_MINI_PRO_SKT,
        SONY_ERICSSON_XPERIA_X10_MINI_SKT,
        SONY_ERICSSON_XPERIA_X10_SKT,
        SONY_ERICSSON_XPERIA_SO_01C,
        SONY_ERICSSON_XPERIA_SO_01B,
        SONY_ERICSSON_XPERIA_SO_03E,
        // KT_TECH
        KT_TECH_TAKE_KT,
        KT_TECH_TAKE_2_KT,
        // Dell Inc.
        DELL_STREAK_KT,
        // ZTE
        ZTE_N880E,
        // TOSHIBA
        REGZA_T_01C,
        REGZA_IS04,
        //SHARP 
        SHARP_IS03,
        SHARP_IS05,
        SHARP_SH_12C,
        SHARP_SH_03C,
        SHARP_IS_12SH,
        //DOCOMO
        DOCOMO_DTAB01,
        //Blackberry
        BLACKBERRY_Z10
    }

    /**
     * Maker categories, with NULL meaning an unrecognised maker. The constructor picks one per
     * manufacturer branch, but only the DEVICE value is stored in a field and read by the rotation
     * methods.
     */
    public enum MANUFACTURER {
        NULL,
        HTC,
        LG,
        MOTOROLA,
        SAMSUNG,
        SK_TELESYS,
        SKY,
        SONY_ERICSSON,
        KT_TECH,
        DELL,
        TOSHIBA,
        SHARP,
        ZTE,
        SONY
    }
    
    /**
     * Detected model, assigned once in the constructor and read by getDevice and both rotation
     * switches; left at DEVICE.NULL when no table entry matches.
     */
    private DEVICE                  device;

    /**
     * Raw Build strings kept for matching and logging; model comparisons are exact and
     * case-sensitive, so "Nexus S" matches but "nexus s" would not.
     */
    private String                  manufacturer;
    private String                  model;
    /**
     * Readable version label built from the SDK string and the release name, for example SDK "19"
     * and release "4.4" give "API19__4.4".
     */
    private String                  versionName;
    /**
     * Numeric API level from Build.VERSION.SDK_INT; it is logged but no branch in this class
     * depends on it.
     */
    private int                     sdkVersion;
    /**
     * Tag passed to AppUtilKt.logAmpInfo by every log call except the null-context message in
     * getSystemRotation.
     */
    private String                  logTag = "ALDM";

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to threads that skip the synchronized block.
     */
    private static volatile AmpCaptureDeviceManager instance = null;

    /**
     * Static, shared by all callers and set only through setContext; getSystemRotation treats null
     * as rotation 0 instead of failing.
     */
    private static Context appContext;

    /**
     * Private so that getInstance is the only way to build one. All detection happens here, so the
     * Build values are read exactly once per process.
     */
    private AmpCaptureDeviceManager() {
        MANUFACTURER cameraManufacturer = MANUFACTURER.NULL;
        device = DEVICE.NULL;
        sdkVersion = 0;
        cameraManufacturer = MANUFACTURER.NULL;
        device = DEVICE.NULL;
        sdkVersion = 0;

        // Build.MANUFACTURER selects the branch below and Build.MODEL selects the device inside
        // it.
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;

        // Build.VERSION.SDK is the string form of the API level; it is concatenated with the
        // release name for logging only.
        versionName = "API" + Build.VERSION.SDK + "__" + Build.VERSION.RELEASE;
        sdkVersion = Build.VERSION.SDK_INT;

        // Logs the raw identifiers before matching, so an unmatched device, which leaves
        // DEVICE.NULL, can be diagnosed from the log.
        AppUtilKt.logAmpInfo(logTag, "manufaceturer: " + manufacturer + " device_name: " + model + " sdk_version_name:" + versionName + "sdk_version: " + sdkVersion);

        // The first manufacturer test that succeeds decides the branch, and the Samsung, LGE,
        // PANTECH, SK telesys, Sony Ericsson, Sony and HTC tests ignore case. Inside a branch each
        // model is compared with exact equals, and the first matching model wins.
        if (manufacturer.equalsIgnoreCase("samsung")) {
            // Samsung
            cameraManufacturer = MANUFACTURER.SAMSUNG;
            // Samsung model codes are matched in full, so near-identical codes stay distinct; for
            // example "GT-P6200" maps to TAB2_7_0 while "GT-P6200L" falls through to its own later
            // entry, TAB7_PLUE.
            if (model.equals("SHW-M110S")) {
                device = DEVICE.SAMSUNG_GALAXY_S_SKT;
            } else if (model.equals("SC-02B")) {
                device = DEVICE.SAMSUNG_GALAXY_S_JP;
            } else if (model.equals("SHW-M130K")) {
                device = DEVICE.SAMSUNG_GALAXY_K_KT;
            } else if (model.equals("SHW-M130L")) {
                device = DEVICE.SAMSUNG_GALAXY_U_LGT;
            } else if (model.equals("SHW-M100S")) {
                device = DEVICE.SAMSUNG_GALAXY_A_SKT;
            } else if (model.equals("SHW-M180S")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_SKT;
            } else if (model.equals("SHW-M180L")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_LGT;
            } else if (model.equals("Nexus S")) {
                device = DEVICE.SAMSUNG_NEXUS_S_KT;
            } else if (model.equals("Galaxy Nexus")) {
                device = DEVICE.SAMSUNG_GALAXY_NEXUS_KT;
            } else if (model.equals("SHW-M250S")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_SKT;
            } else if (model.equals("SHW-M250K")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_KT;
            } else if (model.equals("SHW-M250L")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_LGT;
            } else if (model.equals("SHV-E120S")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_HD_SKT;
            } else if (model.equals("SHV-E120L")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_HD_LGT;
            } else if (model.equals("SHV-E110S")) {
                device = DEVICE.SAMSUNG_GALAXY_S2_LTE_SKT;
            } else if (model.equals("SHW-M190S")) {
                device = DEVICE.SAMSUNG_GALAXY_S_HOPPIN_SKT;
            } else if (model.equals("SHW-M220L")) {
                device = DEVICE.SAMSUNG_GALAXY_NEO_LGT;
            } else if (model.equals("YP-GB1")) {
                device = DEVICE.SAMSUNG_GALAXY_PLAYER;
            } else if (model.equals("SAMSUNG-SGH-I997")) {
                device = DEVICE.SAMSUNG_INFUSE_4G_ATnT;
            } else if (model.equals("GT-I9000")) {
                device = DEVICE.SAMSUNG_GALAXY_GT_I9000;
            } else if (model.equals("SHW-M240S")) {
                device = DEVICE.SAMSUNG_GALAXY_ACE_SKT;
            } else if (model.equals("SHW-M290S")) {
                device = DEVICE.SAMSUNG_GALAXY_GIO_SKT;
            } else if (model.equals("SHW-M290K")) {
                device = DEVICE.SAMSUNG_GALAXY_GIO_KT;
            } else if (model.equals("SHW-M180K")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_KT;
            } else if (model.equals("SHW-M180W")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_WIFI;
            } else if (model.equals("SHW-M380S")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_SKT;
            } else if (model.equals("SHW-M380K")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_KT;
            } else if (model.equals("SHW-M380W")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_WIFI;
            } else if (model.equals("SM-P901")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_NOTE_12;
            } else if (model.equals("SHV-E150S")) {
                device = DEVICE.SAMSUNK_GALAXY_TAB_7_7;
            } else if (model.equals("GT-P6200")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_7_0;
            } else if (model.equals("GT-P3100")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_7_0_1;
            } else if (model.equals("GT-P6800")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_7_7_G;
            } else if (model.equals("GT-P5100")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_10_1;
            } else if (model.equals("GT-P1000")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_7;
            } else if (model.equals("GT-P7500")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_1_1;
            } else if (model.equals("GT-P5110")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_10_1_1;
            } else if (model.equals("GT-P3113")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_7_0_2;
            } else if (model.equals("GT-P7300")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_8_9;
            } else if (model.equals("GT-P6200L")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB7_PLUE;        
            } else if (model.equals("GT-P1000T")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB7;
            } else if (model.equals("GT-P5200")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB3_10_1;
            } else if (model.equals("GT-P5113")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB2_10_2;
            } else if (model.equals("GT-P7510")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_1;
            } else if (model.equals("GT-P5210")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB3_10_2;
            } else if (model.equals("GT-P1010")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB7_1;
            } else if (model.equals("GT-P7300B")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_8_9B;
            } else if (model.equals("SHW-M480S")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_10_2;
            } else if (model.equals("SHV-E140S")) {
                device = DEVICE.SAMSUNG_GALAXY_TAB_8_9_LTE;
            } else if (model.equals("SM-P600")) {
                 device = DEVICE.SAMSUNG_GALAXY_NOTE_10_1_3G;
            } else if (model.equals("SM-P601")) {
                 device = DEVICE.SAMSUNG_GALAXY_NOTE_10_1_32G;
            } else if (model.equals("SM-P605")) {
                 device = DEVICE.SAMSUNG_GALAXY_NOTE_10_1_3G_LTE;
            } else if (model.equals("SM-P901")) {
                 device = DEVICE.SAMSUNG_GALAXY_NOTE_PRO_12_2_3G;
            } else if (model.equals("SM-P900")) {
                 device = DEVICE.SAMSUNG_GALAXY_NOTE_PRO_12_2_WIFI;
            }
        } else if (manufacturer.equalsIgnoreCase("LGE")) {
            // LG
            cameraManufacturer = MANUFACTURER.LG;
            // LG devices report the manufacturer "LGE"; a model in this brand that is not in the
            // table keeps device NULL, so both rotation methods return -1 for it.
            if (model.equals("LG-SU660")) {
                device = DEVICE.LG_OPTIMUS_2X_SKT;
            } else if (model.equals("LG-SU370")) {
                device = DEVICE.LG_OPTIMUS_ONE_SKT;
            } else if (model.equals("LG-KU3700")) {
                device = DEVICE.LG_OPTIMUS_ONE_KT;
            } else if (model.equals("LG-LU3700")) {
                device = DEVICE.LG_OPTIMUS_ONE_LGT;
            } else if (model.equals("LU2300")) {
                device = DEVICE.LG_OPTIMUS_Q_LGT;
            } else if (model.equals("LG-LU3000")) {
                device = DEVICE.LG_OPTIMUS_MACH_LGT;
            } else if (model.equals("SU950")) {
                device = DEVICE.LG_OPTIMUS_Z_SKT;
            } else if (model.equals("KU9500")) {
                device = DEVICE.LG_OPTIMUS_Z_KT;
            } else if (model.equals("LG-KH5200")) {
                device = DEVICE.LG_ANDRO_ONE_KT;
            } else if (model.equals("LG-LU6800")) {
                device = DEVICE.LG_OPTIMUS_BIG_LGT;
            } else if (model.equals("LG-KU5900")) {
                device = DEVICE.LG_OPTIMUS_BLACK_KT;
            } else if (model.equals("LG-LU3100")) {
                device = DEVICE.LG_OPTIMUS_CHIC_LGT;
            } else if (model.equals("LG-SU760")) {
                device = DEVICE.LG_OPTIMUS_3D_SKT;
            }
        } else if (manufacturer.equalsIgnoreCase("PANTECH")) {
            // SKY
            cameraManufacturer = MANUFACTURER.SKY;
            // Devices reporting "PANTECH" are mapped to the SKY maker category and SKY_ device
            // constants.
            if (model.equals("IM-A710K")) {
                device = DEVICE.SKY_VEGA_XPRESS_KT;
            } else if (model.equals("IM-A720L")) {
                device = DEVICE.SKY_VEGA_XPRESS_LGT;
            } else if (model.equals("IM-A730S")) {
                device = DEVICE.SKY_VEGA_S_SKT;
            } else if (model.equals("IM-A690S")) {
                device = DEVICE.SKY_MIRACH_SKT;
            } else if (model.equals("IM-A690L")) {
                device = DEVICE.SKY_MIRACH_LGT;
            } else if (model.equals("SKY IM-A630K")) {
                device = DEVICE.SKY_IZAR_KT;
            } else if (model.equals("SKY IM-A600S")) {
                device = DEVICE.SKY_SIRIUS_SKT;
            } else if (model.equals("SKY IM-A650S")) {
                device = DEVICE.SKY_VEGA_SKT;
            } else if (model.equals("IM-A750K")) {
                device = DEVICE.SKY_MIRACH_A_KT;
            } else if (model.equals("IM-A740S")) {
                device = DEVICE.SKY_MIRACH_A_SKT;
            } else if (model.equals("IM-A760S")) {
                device = DEVICE.SKY_VEGA_RACER_SKT;
            } else if (model.equals("IM-A770K")) {
                device = DEVICE.SKY_VEGA_RACER_KT;
            } else if (model.equals("IM-A780L")) {
                device = DEVICE.SKY_VEGA_RACER_LGT;
            } else if (model.equals("IM-A775C")) {
                device = DEVICE.SKY_VEGA_RACER_CJ;
            }
        } else if (manufacturer.equalsIgnoreCase("SK telesys")) {
            // SK telesys
            cameraManufacturer = MANUFACTURER.SK_TELESYS;
            // Only one model is recognised for this maker; any other model leaves device NULL.
            if (model.equals("SK-S100")) {
                device = DEVICE.SK_TELESYS_REACTION_SKT;
            }
        } else if (manufacturer.equalsIgnoreCase("Sony Ericsson")) {
            // Sony Ericsson
            cameraManufacturer = MANUFACTURER.SONY_ERICSSON;
            // The Xperia X10 family is identified by its short model codes, X10i, E10i and U20i;
            // the SO- codes are matched the same way.
            if (model.equals("X10i")) {
                device = DEVICE.SONY_ERICSSON_XPERIA_X10_SKT;
            } else if (model.equals("E10i")) {
                device = DEVICE.SONY_ERICSSON_XPERIA_X10_MINI_SKT;
            } else if (model.equals("U20i")) {
                device = DEVICE.SONY_ERICSSON_XPERIA_X10_MINI_PRO_SKT;
            } else if (model.equals("SO-01C")) {
                device = DEVICE.SONY_ERICSSON_XPERIA_SO_01C;
            } else if (model.equals("SO-01B")) {
                device = DEVICE.SONY_ERICSSON_XPERIA_SO_01B;
            }
        } else if (manufacturer.equalsIgnoreCase("Sony")) {
            // "Sony" is tested after "Sony Ericsson", and the two strings differ, so SO-03E is
            // found only when the manufacturer string is exactly "Sony", ignoring case; it still
            // maps to a SONY_ERICSSON_ constant.
            cameraManufacturer = MANUFACTURER.SONY;            
            if (model.equals("SO-03E")) {
            	device = DEVICE.SONY_ERICSSON_XPERIA_SO_03E;
            }
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            // HTC
            cameraManufacturer = MANUFACTURER.HTC;
            // HTC model strings include the brand text ("HTC Desire", "HTC Desire S"), and equals
            // keeps those two apart since a prefix does not count as a match.
            if (model.equals("Nexus One")) {
                device = DEVICE.HTC_NEXUS_ONE_KT;
            } else if (model.equals("HTC Desire")) {
                device = DEVICE.HTC_DESIRE_SKT;
            } else if (model.equals("Desire HD")) {
                device = DEVICE.HTC_DESIRE_HD_KT;
            } else if (model.equals("HTC Wildfire")) {
                device = DEVICE.HTC_DESIRE_POP_SKT;
            } else if (model.equals("HTC Legend")) {
                device = DEVICE.HTC_LEGEND_SKT;
            } else if (model.equals("HTC_X515E")) {
                device = DEVICE.HTC_EVO_4G_KT;
            } else if (model.equals("HTC Desire S")) {
                device = DEVICE.HTC_DESIRE_S;
            }
        } else if (manufacturer.equals("motorola")) {
            // Motorola
            cameraManufacturer = MANUFACTURER.MOTOROLA;
            // This branch runs only when the manufacturer is exactly "motorola" in lower case,
            // because this test and the ones after it use case-sensitive equals.
            if (model.equals("MB860")) {
                device = DEVICE.MOTOROLA_ATRIX_SKT;
            } else if (model.equals("MB861")) {
                device = DEVICE.MOTOROLA_ATRIX_KT;
            } else if (model.equals("MB525")) {
                device = DEVICE.MOTOROLA_DEFY_SKT;
            } else if (model.equals("XT720")) {
                device = DEVICE.MOTOROLA_MOTOROI_SKT;
            } else if (model.equals("XT800W")) {
                device = DEVICE.MOTOROLA_MOTOGLAM_SKT;
            } else if (model.equals("A853")) {
                device = DEVICE.MOTOROLA_MOTOQRTY_SKT;
            } else if (model.equals("MB501")) {
                device = DEVICE.MOTOROLA_MOTOMIX_SKT;
            } else if (model.equals("MZ601")) {
                device = DEVICE.MOTOROLA_XOOM_SKT;
            }
            
        } else if (manufacturer.equals("KTTech")) {
            // KT Tech
            cameraManufacturer = MANUFACTURER.KT_TECH;
            // Reached only for the exact manufacturer string "KTTech".
            if (model.equals("EV-S100")) {
                device = DEVICE.KT_TECH_TAKE_KT;
            } else if (model.equals("KM-S120")) {
                device = DEVICE.KT_TECH_TAKE_2_KT;
            } 
        } else if (manufacturer.equals("Dell Inc.")) {
        	//Dell Inc
        	cameraManufacturer = MANUFACTURER.DELL;
        	// Reached only for the exact manufacturer string "Dell Inc.", including the trailing
        	// period.
        	if (model.equals("Dell Streak")) {
        		device = DEVICE.DELL_STREAK_KT;
        	}
        } else if (manufacturer.equals("FUJITSU TOSHIBA MOBILE COMMUNICATIONS LIMITED")) {
            // Toshiba
            cameraManufacturer = MANUFACTURER.TOSHIBA;
            // Toshiba devices are recognised by the full manufacturer string, which must match
            // exactly, including its case.
            if (model.equals("T-01C")) {
                device = DEVICE.REGZA_T_01C;
            } else if(model.equals("IS04")) {
                device = DEVICE.REGZA_IS04;
            }
        } else if (manufacturer.equals("SHARP")) {
            // Sharp is matched only as upper-case "SHARP". Among these models, IS12SH and SH-12C
            // get 270 from getFrontRotation, while IS03 and IS05 get 90.
            cameraManufacturer = MANUFACTURER.SHARP;
            if(model.equals("SH-12C")) {
                device = DEVICE.SHARP_SH_12C;
            } else if(model.equals("IS03")) {
                device = DEVICE.SHARP_IS03;
            } else if(model.equals("IS05")) {
                device = DEVICE.SHARP_IS05;
            } else if( model.equals("SH-03C")) {
                device = DEVICE.SHARP_SH_03C;
            } else if( model.equals("IS12SH")) {
                device = DEVICE.SHARP_IS_12SH;
            }
        } else if ( manufacturer.equals( "ZTE")) {
            // The model string repeats the brand ("ZTE N880E"), and only that exact value is
            // recognised.
            cameraManufacturer = MANUFACTURER.ZTE;
            if( model.equals( "ZTE N880E")) {
                device = DEVICE.ZTE_N880E;
            }
        } else {
            // Fallback for every unlisted manufacturer. Here the model alone decides, so any
            // device reporting "dtab01" or "Z10" is matched whatever its maker string is.
            if( model.equals("dtab01")) {
               device = DEVICE.DOCOMO_DTAB01; 
            } else if (model.equals("Z10")) {
				device = DEVICE.BLACKBERRY_Z10;            	
            }
        }
    }

    /**
     * Lazily builds the single instance on first call and returns the same object afterwards. The
     * context is not needed here, because construction reads only Build fields.
     */
    public static AmpCaptureDeviceManager getInstance() {
        // Unsynchronized first check, so calls after initialisation take no lock.
        if (instance == null) {
            // Second check under the class lock, so when two threads race past the first check
            // only one of them constructs the object.
            synchronized (AmpCaptureDeviceManager.class) {
                if (instance == null) {
                    instance = new AmpCaptureDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the context used by getSystemRotation. It can be called before or after getInstance,
     * but until it is called the tablet branch of getFrontRotation treats the display as
     * unrotated.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Returns the detected constant, or DEVICE.NULL when no table entry matched.
     */
    public final DEVICE getDevice() {
        return this.device;
    }
    
    /**
     * Maps the detected device to an angle in degrees. Phones listed in the first group return a
     * constant 90 and two Sharp models return 270. Tablets and SO-03E add the current display
     * rotation to the argument, modulo 360, and every unlisted device, including NULL, returns -1,
     * which callers must treat as no known value.
     */
    public final int getFrontRotation(int frontDeviceCameraId) {
        AppUtilKt.logAmpInfo(logTag, "FrontRotation deviceID: " + device.toString());
        
        // Cases with no statement fall through to the next return, so each group of labels shares
        // the result written after its last label.
        switch(device) {
        // LG
        case LG_OPTIMUS_2X_SKT:
        // MOTOROLA
        case MOTOROLA_ATRIX_SKT:
        case MOTOROLA_ATRIX_KT:
        case SAMSUNG_GALAXY_PLAYER:
        case SAMSUNG_INFUSE_4G_ATnT:
        case SAMSUNG_GALAXY_NEO_LGT:
        case SK_TELESYS_REACTION_SKT:
        case LG_OPTIMUS_BIG_LGT:
        case SAMSUNG_GALAXY_S_JP:
        case REGZA_T_01C: 
        case ZTE_N880E:
        case REGZA_IS04:
        case SHARP_IS05:
        case SHARP_IS03:
        case KT_TECH_TAKE_KT:
            return 90;
        case SHARP_IS_12SH:
        case SHARP_SH_12C:
            // These two Sharp models differ from the rest of the phones and return 270 rather than
            // 90.
            return 270;

        // TAB
        case SAMSUNG_GALAXY_TAB_SKT:
        case SAMSUNG_GALAXY_TAB_LGT:
        case SAMSUNG_GALAXY_TAB_KT:
        case SAMSUNG_GALAXY_TAB_WIFI:
        case SAMSUNG_GALAXY_TAB_10_SKT:
        case SAMSUNG_GALAXY_TAB_10_KT:
        case SAMSUNG_GALAXY_TAB_10_WIFI:
        case SAMSUNK_GALAXY_TAB_7_7:
        case SAMSUNG_GALAXY_TAB_NOTE_12:
        // Tab2
        case SAMSUNG_GALAXY_TAB2_7_0:
        case SAMSUNG_GALAXY_TAB2_7_0_1:
        case SAMSUNG_GALAXY_TAB2_7_7_G:
        case SONY_ERICSSON_XPERIA_SO_03E:
        case SAMSUNG_GALAXY_TAB2_10_1:
        case SAMSUNG_GALAXY_TAB_7:
        case SAMSUNG_GALAXY_TAB_10_1_1:
        case SAMSUNG_GALAXY_TAB2_10_1_1:
        case SAMSUNG_GALAXY_TAB2_7_0_2:
        case SAMSUNG_GALAXY_TAB_8_9:
        case SAMSUNG_GALAXY_TAB7_PLUE:
        case SAMSUNG_GALAXY_TAB7:
        case SAMSUNG_GALAXY_TAB3_10_1:
        case SAMSUNG_GALAXY_TAB2_10_2:
        case SAMSUNG_GALAXY_TAB_10_1:
        case SAMSUNG_GALAXY_TAB3_10_2:
        case SAMSUNG_GALAXY_TAB7_1:
        case SAMSUNG_GALAXY_TAB_8_9B:
        case SAMSUNG_GALAXY_TAB_10_2:
        case DOCOMO_DTAB01:
        case SAMSUNG_GALAXY_TAB_8_9_LTE:
        case SAMSUNG_GALAXY_NOTE_PRO_12_2_WIFI:
        case SAMSUNG_GALAXY_NOTE_PRO_12_2_3G:
        case SAMSUNG_GALAXY_NOTE_10_1_3G:
        case SAMSUNG_GALAXY_NOTE_10_1_32G:
        case SAMSUNG_GALAXY_NOTE_10_1_3G_LTE:
            // Display rotation plus the argument, wrapped into 0..359; for example, with a display
            // rotation of 90 and an argument of 270 this gives 360 % 360 = 0, and with no context
            // set it returns the argument modulo 360.
            return ( this.getSystemRotation() + frontDeviceCameraId ) % 360;


        // Also reached for DEVICE.NULL, so an unrecognised device always yields -1.
        default:
            return -1;
        }
    }

    /**
     * Back-camera counterpart with a different device list. SHARP_SH_12C returns 90 here but 270
     * on the front path, and MOTOROLA_DEFY_SKT, SHARP_SH_03C and SAMSUNG_GALAXY_GT_I9000 appear
     * only here. The tablet branch ignores the display rotation and only offsets the argument, so
     * setContext has no effect on this method.
     */
    public final int getBackRotation(int frontDeviceCameraId) {
        AppUtilKt.logAmpInfo(logTag, "BackRotation deviceID: " + device.toString());
        
    	switch(device) {
        case LG_OPTIMUS_2X_SKT:
        case MOTOROLA_ATRIX_SKT:
        case MOTOROLA_ATRIX_KT:
        case SAMSUNG_GALAXY_PLAYER:
        case SAMSUNG_INFUSE_4G_ATnT:
        case LG_OPTIMUS_BIG_LGT:
         
        case SAMSUNG_GALAXY_S_JP:
        case REGZA_T_01C: 
        case ZTE_N880E: 
        case REGZA_IS04:
        case SHARP_IS05:
        case SHARP_IS03:
        case KT_TECH_TAKE_KT:
        // SH-12C is grouped with the 90-degree phones for the back camera.
        case SHARP_SH_12C:
        case MOTOROLA_DEFY_SKT:
        case SHARP_SH_03C :
        case SAMSUNG_GALAXY_GT_I9000:
            return 90;
            // TAB
        case SAMSUNG_GALAXY_TAB_7:
            return 90;
        case SAMSUNG_GALAXY_TAB_SKT:
        case SAMSUNG_GALAXY_TAB_LGT:
        case SAMSUNG_GALAXY_TAB_KT:
        case SAMSUNG_GALAXY_TAB_WIFI:
        case SAMSUNG_GALAXY_TAB_10_SKT:
        case SAMSUNG_GALAXY_TAB_10_KT:
        case SAMSUNG_GALAXY_TAB_10_WIFI:
        case SAMSUNK_GALAXY_TAB_7_7:
        case SAMSUNG_GALAXY_TAB_NOTE_12:
        // Tab2
        case SAMSUNG_GALAXY_TAB2_7_0:
        case SAMSUNG_GALAXY_TAB2_7_0_1:
        case SAMSUNG_GALAXY_TAB2_7_7_G:
        case SONY_ERICSSON_XPERIA_SO_03E:
        case SAMSUNG_GALAXY_TAB2_10_1:
        case SAMSUNG_GALAXY_TAB_10_1_1:
        case SAMSUNG_GALAXY_TAB2_10_1_1:
        case SAMSUNG_GALAXY_TAB2_7_0_2:
        case SAMSUNG_GALAXY_TAB_8_9:
        case SAMSUNG_GALAXY_TAB7_PLUE:
        case SAMSUNG_GALAXY_TAB7:
        case SAMSUNG_GALAXY_TAB3_10_1:
        case SAMSUNG_GALAXY_TAB2_10_2:
        case SAMSUNG_GALAXY_TAB_10_1:
        case SAMSUNG_GALAXY_TAB3_10_2:
        case SAMSUNG_GALAXY_TAB7_1:
        case SAMSUNG_GALAXY_TAB_8_9B:
        case SAMSUNG_GALAXY_TAB_10_2:
        case DOCOMO_DTAB01:
        case SAMSUNG_GALAXY_TAB_8_9_LTE:
        case SAMSUNG_GALAXY_NOTE_PRO_12_2_WIFI:
        case SAMSUNG_GALAXY_NOTE_PRO_12_2_3G:
        case SAMSUNG_GALAXY_NOTE_10_1_3G:
        case SAMSUNG_GALAXY_NOTE_10_1_32G:
        case SAMSUNG_GALAXY_NOTE_10_1_3G_LTE:

            // Adds a quarter turn and wraps; for example, an argument of 0 gives 90 and an
            // argument of 270 gives 360 % 360 = 0.
            return  (frontDeviceCameraId + 90) % 360;
        // Unlisted devices, including NULL, return -1.
        default:
            return -1;
        }
    }

    // Current display rotation in degrees, 0 when no context is set
    private int getSystemRotation() {
        // Starts at 0 so that any early return, exception or unexpected orientation value leaves
        // the result at 0.
        int systemRotation = 0;
        try {
            // The context is static and may not have been set yet; returning 0 here makes the
            // tablet formula in getFrontRotation fall back to the raw argument.
            if ( appContext == null) {
                AppUtilKt.logAmpInfo("getSystemRotation", "conntxt null");
                return systemRotation;
            }

            // Queries the window service of the stored context on every call, so the value follows
            // the current display orientation instead of a cached one.
            WindowManager wm = (WindowManager)appContext.getSystemService(Context.WINDOW_SERVICE);
            // getOrientation returns the rotation index of the display, 0 to 3, which is mapped to
            // quarter turns; for example, index 3 becomes 270. Any other value has no case and
            // keeps 0.
            switch(wm.getDefaultDisplay().getOrientation()) {
            case 0:
                systemRotation = 0;
                break;
            case 1:
                systemRotation = 90;
                break;
            case 2:
                systemRotation = 180;
                break;
            case 3:
                systemRotation = 270;
                break;
            }
        }
        catch (Exception e) {
            
        }
        // Logs the final degree value, which is 0 when an exception was caught, because the catch
        // block leaves the variable untouched.
        AppUtilKt.logAmpInfo(logTag, "systemRotation : " + systemRotation);
        return systemRotation;
    }
}
