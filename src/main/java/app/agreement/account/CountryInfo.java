package app.agreement.account;

import java.util.Set;

/**
 * Immutable country entry built by CountryList from one resource line.
 */
public class CountryInfo {
    public final String countryName;
    public final String countryCode;

    public CountryInfo(String countryName, Set<Integer> callingCodes,
                       String countryCode, String mcc) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }
}
