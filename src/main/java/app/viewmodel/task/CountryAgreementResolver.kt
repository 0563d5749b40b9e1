/*
 * Maps an ISO country code to the agreement type to show, and finds a country's info by its code.
 */
package app.viewmodel.task

import app.agreement.account.CountryInfo
import app.agreement.account.CountryList
import app.prefs.PrefKeys
import app.util.StringUtil
import app.viewmodel.ViewModelStore
import com.linecorp.linelite.app.main.account.AgreementType

class CountryAgreementResolver : ViewModelStore() {

    /**
     * The first check wins and gives ICNA. Otherwise a non-empty code whose uppercase form is in
     * eeaCountries gives GDPR, and anything else gives NONE, so "de" and "DE" are treated alike.
     */
    fun getAgreementType(isoCountryCode: String): AgreementType {

        val found = "".equals(isoCountryCode, ignoreCase = true)

        return if (found) {
            AgreementType.ICNA
        } else {

            val found1 = !StringUtil.isEmpty(isoCountryCode)
                    && PrefKeys.eeaCountries.countries.contains(isoCountryCode.toUpperCase())

            if (found1) {
                AgreementType.GDPR
            } else {
                AgreementType.NONE
            }
        }

    }

    /**
     * Linear scan where the first country whose isoCode equals the name, ignoring case, wins; a
     * null name or no match gives null.
     */
    fun findCountryInfo(searchName: String?): CountryInfo? {
        if (searchName == null) {
            return null;
        }
        for (country in CountryList.getCountries()) {
            if (country.isoCode.equals(searchName, ignoreCase = true)) {
                return country
            }
        }
        return null
    }
}
