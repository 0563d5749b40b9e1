/*
 * Builds the country list from two bundled text resources: "mcc_code" lists hexadecimal calling
 * codes per country, and the countries resource has one tab-separated line per country.
 * getCountries parses both on its first call and keeps the resulting Vector for every later
 * caller. Calling loadCountries or loadMccCodes directly parses the resources again each time.
 */
package app.agreement.account;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;
import app.util.FileUtil;
import app.util.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class CountryList {
    /**
     * Null until getCountries first succeeds; after that it holds the shared list.
     */
    public static Vector<CountryInfo> countries;

    public static Vector<CountryInfo> loadCountries() {
        Vector<CountryInfo> result = new Vector<>();

        try {
            // Loaded before the country lines so each country can look up its calling codes. A
            // country missing from the table gets an empty set instead of null.
            Map<String, Set<Integer>> callingCodesByCountry = loadMccCodes();
            String[] lines = readResourceLines("src_main_resources_countries");

            for (int i = 0; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() <= 0) {
                    continue;
                }

                // tab-separated columns; the first one keys the "mcc_code" table
                String[] columns = StringUtil.splitToArray(line, "\t");
                String isoCode = columns[0];
                String secondColumn = columns[1];
                String name = columns[2];

                Set<Integer> callingCodes;
                if (callingCodesByCountry.containsKey(isoCode)) {
                    callingCodes = callingCodesByCountry.get(isoCode);
                } else {
                    callingCodes = new HashSet();
                }

                result.addElement(
                        new CountryInfo(isoCode, callingCodes, name, secondColumn));
            }

            return result;
        } catch (IOException ioe) {
            LOG.logFullException(ioe, "");
            throw new RuntimeException(ioe.toString());
        }
    }

    public static Map<String, Set<Integer>> loadMccCodes() throws IOException {
        HashMap<String, Set<Integer>> callingCodesByCountry = new HashMap();
        String[] lines = readResourceLines("mcc_code");

        for (int i = 0; i < lines.length; i++) {
            // Each line is "hexcode<TAB>country", so "1f\tXX" adds 31 under XX. A code repeated
            // for one country collapses in the HashSet.
            String[] columns = StringUtil.splitToArray(lines[i], "\t");
            Integer callingCode = Integer.parseInt(columns[0], 16);
            String country = columns[1];

            if (!callingCodesByCountry.containsKey(country)) {
                callingCodesByCountry.put(country, new HashSet());
            }

            callingCodesByCountry.get(country).add(callingCode);
        }

        return callingCodesByCountry;
    }

    public static final synchronized Vector<CountryInfo> getCountries() {
        if (countries == null) {
            countries = loadCountries();
        }
        return countries;
    }

    /**
     * Reads the whole asset as one string and splits it on "\n"; loadCountries trims each line
     * afterwards, loadMccCodes does not.
     */
    public static String[] readResourceLines(String resourceName) throws IOException {
        InputStream in = AppRuntime.getResourceOpener().openAsset(resourceName);
        String content = FileUtil.readString(in);
        String[] lines = StringUtil.splitToArray(content, "\n");
        in.close();
        return lines;
    }
}
