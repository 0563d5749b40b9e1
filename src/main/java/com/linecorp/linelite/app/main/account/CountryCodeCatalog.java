/*
 * Builds the country list once, on first use, from two bundled tab-separated assets: a country
 * table and a table that maps hex MCC values to ISO codes. loadMccCodes first groups the MCCs by
 * ISO code, and loadCountries then gives each country, in asset order, its set of MCCs.
 * getCountries is synchronized, so the first caller does the load and every later caller gets the
 * same Vector. An IOException is logged and rethrown as a RuntimeException before the field is
 * assigned, so the field stays null and the next call tries to load again.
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

public final class CountryCodeCatalog
{
    /**
     * Null until a load finishes without error; after that it is never reassigned.
     */
    private static Vector<CountryInfo> countries;

    public static final synchronized Vector<CountryInfo> getCountries()
    {
        if (countries == null)
        {
            countries = loadCountries();
        }

        return countries;
    }

    private static Vector<CountryInfo> loadCountries()
    {
        Vector<CountryInfo> countries = new Vector<CountryInfo>();

        try
        {
            Map<String, Set<Integer>> mccMap = loadMccCodes();
            String[] countryLines = readAssetLines("src_main_resources_countries");

            for (int i = 0; i < countryLines.length; ++i)
            {
                String line = countryLines[i].trim();
                // Lines that are blank after trimming, such as one left by a trailing newline, are
                // skipped.
                if (line.length() <= 0)
                {
                    continue;
                }

                // Each line needs at least three tab-separated fields: ISO code, language name and
                // national name, in that order. Any further fields are ignored.
                String[] countryInfo = StringUtils.split(line, "\t");
                String isoCode = countryInfo[0];
                String languageName = countryInfo[1];
                String nationalName = countryInfo[2];

                Set<Integer> mcc = null;
                // A country with no MCC entries gets a fresh empty set, so no CountryInfo is ever
                // given a null set.
                if (mccMap.containsKey(isoCode))
                {
                    mcc = mccMap.get(isoCode);
                }
                else
                {
                    mcc = new HashSet<Integer>();
                }

                countries.addElement(new CountryInfo(isoCode, mcc, nationalName, languageName));
            }
        }
        catch (IOException e)
        {
            LOG.error(e);
            throw new RuntimeException(e.toString());
        }

        return countries;
    }

    private static Map<String, Set<Integer>> loadMccCodes() throws IOException
    {
        Map<String, Set<Integer>> mccMap = new HashMap<String, Set<Integer>>();

        //  mcc (Mobile Country Code)
        String[] mccLines = readAssetLines("mcc_code");
        for (int i = 0; i < mccLines.length; ++i)
        {
            String[] tokens = StringUtils.split(mccLines[i], "\t");
            // The first column is parsed as base 16, so "1B4" becomes 436.
            int mccHex = Integer.parseInt(tokens[0], 16);
            String isoCode = tokens[1];

            Set<Integer> mccSet = null;
            // Every row for the same ISO code adds to one shared set, and a repeated MCC for that
            // code is stored only once.
            if (!mccMap.containsKey(isoCode))
            {
                mccSet = new HashSet<Integer>();
                mccMap.put(isoCode, mccSet);
            }
            else
            {
                mccSet = mccMap.get(isoCode);
            }

            mccSet.add(mccHex);
        }

        return mccMap;
    }

    private static String[] readAssetLines(String filename) throws IOException
    {
        // The whole asset is read into one string before it is split on "\n".
        InputStream iStream = AppRuntime.getResourceOpener().openAsset(filename);
        String content = FileUtil.readStreamToString(iStream);
        String[] lines = StringUtils.split(content, "\n");
        iStream.close();

        return lines;
    }
}
