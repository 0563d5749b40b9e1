/*
 * Loads the country list once per process from a bundled tab-separated asset, turning each
 * non-blank line into a CountryEntry of its first and third columns. getCountries caches the
 * result; loadCountries also reads an asset pairing hex numbers with codes, and an I/O failure
 * there surfaces as an unchecked exception.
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

public final class CountryList
{
	private static Vector<CountryEntry> countries;

	/**
	 * Synchronized so concurrent first calls load once; if loading throws, the field stays null
	 * and a later call retries. Callers share one Vector.
	 */
	public static final synchronized Vector<CountryEntry> getCountries()
	{
		if (countries == null)
		{
			countries = loadCountries();
		}
		return countries;
	}

	private static Vector<CountryEntry> loadCountries()
	{
		final Vector result = new Vector();
		try
		{
			Map mccList = loadMccMap();

			String[] countries =
					readResourceLines("src_main_resources_countries");
			for (int i = 0; i < countries.length; i++)
			{
				final String line = countries[i].trim();
				if (line.length() > 0)
				{
					// A line with fewer than three tab-separated columns throws
					// ArrayIndexOutOfBoundsException, which is not caught here.
					final String[] tokens = StringUtils.split(line, "\t");
					final String countryCode = tokens[0];

					if (mccList.containsKey(countryCode))
						mccList.get(countryCode);
					else
						new HashSet();

					result.addElement(
							new CountryEntry(countryCode, tokens[2]));
				}
			}
		} catch (final IOException ex)
		{
			LOG.error(ex);
			throw new RuntimeException(ex.toString());
		}
		return result;
	}

	private static Map loadMccMap() throws IOException
	{
		final Map result = new HashMap();
		final String[] mccCodes = readResourceLines("mcc_code");
		for (int i = 0; i < mccCodes.length; i++)
		{
			final String[] tokens = StringUtils.split(mccCodes[i], "\t");
			// The first column is hexadecimal, so "1B8" becomes 440; repeated codes gather their
			// numbers into one set.
			final Integer mcc = Integer.parseInt(tokens[0], 16);
			final String isoCode = tokens[1];
			if (!result.containsKey(isoCode))
				result.put(isoCode, new HashSet());

			final Set mccSet = (Set) result.get(isoCode);
			mccSet.add(mcc);
		}

		return result;
	}

	private static String[] readResourceLines(String filename)
			throws IOException
	{
		final InputStream is =
				AppRuntime.getResourceOpener()
						.openAsset(filename);
		final String content = FileUtil.readAll(is);
		final String[] lines = StringUtils.split(content, "\n");
		is.close();

		return lines;
	}

}
