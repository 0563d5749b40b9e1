/*
 * Holds one country's ISO code and display name as CountryList creates them.
 */
package app.agreement.account;

import java.util.Set;

public class CountryInfo {
    public final String isoCode;
    public final String name;

    public CountryInfo(String isoCode, Set<Integer> callingCodes,
                       String name, String mcc) {
        this.isoCode = isoCode;
        this.name = name;
    }
}
