/*
 * Builds a table from capture-device enum constants to small integer codes, filled once in a
 * static initializer when the class is first initialized. deviceOrdinals is indexed by
 * AmpCaptureDeviceManager.DEVICE ordinal, and each listed constant receives a distinct code from 1
 * to 55 in listing order; every other slot keeps Java's default of 0. Each assignment sits in its
 * own try block, so a constant absent from the DEVICE class loaded at run time raises
 * NoSuchFieldError for that line only, leaving its slot at 0 while the rest are still filled. The
 * class and field are package-private, so only this package can read the table.
 */
package jp.quatenex.amp.android.core.video;

/*package */final class DeviceSwitchMap {
    /*package */ static final int[] deviceOrdinals;

    static {
        // Sized from DEVICE.values() at run time, so every ordinal of the loaded enum is a valid
        // index and no assignment below can go out of bounds. A new int array starts all zero, and
        // 0 serves as the "no code" value.
        deviceOrdinals = new int[AmpCaptureDeviceManager.DEVICE.values().length];
        // The pattern repeated below is: name the constant, take its ordinal as the index, and
        // store its code. Because the index comes from ordinal() at run time, reordering the enum
        // moves slots but keeps each device's code.
        try {
            // For example, if LG_OPTIMUS_2X_SKT had ordinal 5, deviceOrdinals[5] would become 1,
            // and a read by that ordinal would return 1.
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.LG_OPTIMUS_2X_SKT.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.MOTOROLA_ATRIX_SKT.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.MOTOROLA_ATRIX_KT.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // Codes follow the order of these blocks rather than enum declaration order, so the
            // value does not depend on where the constant sits in DEVICE.
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_PLAYER.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_INFUSE_4G_ATnT.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NEO_LGT.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SK_TELESYS_REACTION_SKT.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.LG_OPTIMUS_BIG_LGT.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_S_JP.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        // The empty catch swallows the error without logging; the device then reads back as 0,
        // like any constant that is not listed.
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.REGZA_T_01C.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.ZTE_N880E.ordinal()] = 11;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.REGZA_IS04.ordinal()] = 12;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SHARP_IS05.ordinal()] = 13;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SHARP_IS03.ordinal()] = 14;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.KT_TECH_TAKE_KT.ordinal()] = 15;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SHARP_IS_12SH.ordinal()] = 16;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SHARP_SH_12C.ordinal()] = 17;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // The carrier variants from here on each get their own code, so no two constants share
            // a value even when their names differ only by suffix.
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_SKT.ordinal()] = 18;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_LGT.ordinal()] = 19;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_KT.ordinal()] = 20;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_WIFI.ordinal()] = 21;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        // Blank lines between blocks only group entries and have no effect on the codes, which
        // keep counting up, from 21 to 22 here.
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_SKT.ordinal()] = 22;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_KT.ordinal()] = 23;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_WIFI.ordinal()] = 24;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNK_GALAXY_TAB_7_7.ordinal()] = 25;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_NOTE_12.ordinal()] = 26;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_7_0.ordinal()] = 27;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_7_0_1.ordinal()] = 28;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_7_7_G.ordinal()] = 29;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SONY_ERICSSON_XPERIA_SO_03E.ordinal()] = 30;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_10_1.ordinal()] = 31;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_7.ordinal()] = 32;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_1_1.ordinal()] = 33;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_10_1_1.ordinal()] = 34;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_7_0_2.ordinal()] = 35;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_8_9.ordinal()] = 36;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB7_PLUE.ordinal()] = 37;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB7.ordinal()] = 38;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            // Because each try wraps a single assignment, a failure here does not stop codes 40 to
            // 55 from being stored.
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB3_10_1.ordinal()] = 39;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB2_10_2.ordinal()] = 40;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_1.ordinal()] = 41;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB3_10_2.ordinal()] = 42;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB7_1.ordinal()] = 43;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_8_9B.ordinal()] = 44;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_10_2.ordinal()] = 45;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.DOCOMO_DTAB01.ordinal()] = 46;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_TAB_8_9_LTE.ordinal()] = 47;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        // The Note Pro and Note 10.1 variants take codes 48 to 52 in sequence, one per constant.
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NOTE_PRO_12_2_WIFI.ordinal()] = 48;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NOTE_PRO_12_2_3G.ordinal()] = 49;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NOTE_10_1_3G.ordinal()] = 50;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NOTE_10_1_32G.ordinal()] = 51;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_NOTE_10_1_3G_LTE.ordinal()] = 52;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        // Codes resume at 53 for the remaining constants; the order of these blocks alone decides
        // their numbers.
        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.MOTOROLA_DEFY_SKT.ordinal()] = 53;
        } catch (NoSuchFieldError noSuchFieldError) {
        }

        try {
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SHARP_SH_03C.ordinal()] = 54;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // This is the last entry, and 55 is the highest code assigned, so the table holds
            // values 0 to 55; a device added after it would take 56 to keep every code distinct.
            deviceOrdinals[AmpCaptureDeviceManager.DEVICE.SAMSUNG_GALAXY_GT_I9000.ordinal()] = 55;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
