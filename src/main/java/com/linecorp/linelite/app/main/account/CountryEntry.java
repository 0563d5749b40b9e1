/*
 * Immutable pair of a country code, readable as a field or through a getter, and its display name.
 */
package com.linecorp.linelite.app.main.account;

public final class CountryEntry
{

	public CountryEntry(
			final String iso3166CountryCode, final String name)
	{
		countryCode = iso3166CountryCode;
		countryName = name;
	}

	public final String getCountryCode()
	{
		return countryCode;
	}

	public final String countryCode;

	public final String countryName;
}
