/*
 * Immutable record of one country, built by CountryInfoLoader from one line of the countries
 * resource.
 */
package com.linecorp.linelite.app.main.account;

import java.util.Set;

public final class CountryInfo {
    public final String countryCode;
    public final String countryName;
    public final String mobileCountryCode;
    public CountryInfo(String isoCountryCode, Set mccMccCodes, String koreanName, String countryCodeNumber) {
        this.countryCode = isoCountryCode;
        this.countryName = koreanName;
        // Receives the second column of that line from CountryInfoLoader.
        this.mobileCountryCode = countryCodeNumber;
    }
}
