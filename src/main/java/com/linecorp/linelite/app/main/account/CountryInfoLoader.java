/*
 * Loads the country list once from two bundled text resources and caches it for the process. The
 * MCC resource is read first into a map from ISO code to a set of hex-parsed integers. Each
 * country line is then split on tabs into ISO code, code and name and wrapped in a CountryInfo.
 * Read failures are logged and rethrown unchecked, which leaves the cache null, so a later call
 * retries.
 */
package com.linecorp.linelite.app.main.account;

import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public final class CountryInfoLoader {

    private static Vector cachedCountries = null;

    /**
     * Synchronized on the class so concurrent first calls load only once; all callers share the
     * returned Vector.
     */
    public static final synchronized Vector getCountries() {
        if (cachedCountries == null) {
            cachedCountries = loadCountries();
        }
        return cachedCountries;
    }

    private static Vector loadCountries() {
        Vector result = new Vector();
        try {
            Map mccMap = loadMccMap();

            String[] countriesFile = readResourceLines("src_main_resources_countries");

            for (int i = 0; i < countriesFile.length; i++) {
                String countryInfoLine = countriesFile[i].trim();
                // Lines blank after trimming are skipped; any other line needs at least three
                // tab-separated fields.
                if (countryInfoLine.length() > 0) {
                    String[] splitedLine = StringUtils.split(countryInfoLine, "\t");
                    String isoCode = splitedLine[0];
                    String countryCode = splitedLine[1];
                    String koreanName = splitedLine[2];

                    Set mccMncSet = null;
                    if (mccMap.containsKey(isoCode) == true) {
                        mccMncSet = (Set) mccMap.get(isoCode);
                    } else {
                        // Countries with no MCC rows get an empty set rather than null.
                        mccMncSet = new HashSet();
                    }
                    result.addElement(new CountryInfo(isoCode, mccMncSet, koreanName, countryCode));
                }
            }

        } catch (IOException ex) {
            LOG.exception(ex);
            throw new RuntimeException(ex.toString());
        }
        return result;
    }

    private static Map loadMccMap() throws IOException {
        Map result = new HashMap();
        String[] lines = readResourceLines("mcc_code");
        for (int i = 0; i < lines.length; i++) {
            String[] splitedLine = StringUtils.split(lines[i], "\t");
            // The first column is parsed as hex, so "1f" becomes 31.
            Integer mccmncInt = Integer.parseInt(splitedLine[0], 16);
            String isoCode = splitedLine[1];
            // Rows with a repeated ISO code accumulate into one set, and duplicate codes collapse.
            if (result.containsKey(isoCode) == false) {
                Set mccmncs = new HashSet();
                result.put(isoCode, mccmncs);
            }
            Set mccmnc = (Set) result.get(isoCode);
            mccmnc.add(mccmncInt);
        }
        return result;
    }

    private static String[] readResourceLines(String path) throws IOException {
        InputStream inputStream = AppRuntime.getResourceOpener().openAsset(path);
        String content = FileUtil.readStreamAsString(inputStream);
        // Splits on the newline only; loadCountries trims each line itself.
        String[] lines = StringUtils.split(content, "\n");
        inputStream.close();
        return lines;
    }
}
