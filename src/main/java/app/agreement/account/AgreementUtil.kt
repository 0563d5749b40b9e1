/*
 * Chooses which agreement rules apply to a country code and reports a stored agreement time to the
 * server. getAgreementType picks ICNA for KR, then GDPR for codes that isGdprCountry finds in the
 * EEA list, and NONE otherwise. updateAgreementTimeStamp reads the saved registration agreement
 * time, picks the type through getAgreementType, and sends one settings update that carries that
 * time with the matching attribute bit. A NONE country sends nothing.
 */
package app.agreement.account

import app.core.AppRuntime
import app.prefs.PrefKeys
import app.rpc.result.ChatAttribute
import app.rpc.result.Settings2
import app.server.config.ChatAttributeSets
import app.util.StringUtil
import com.linecorp.linelite.app.main.account.AgreementType
import com.linecorp.linelite.app.module.base.log.LOG

class AgreementUtil {
    companion object {
        /**
         * 国コードに応じた同意の種別を返す
         */
        @JvmStatic
        fun getAgreementType(isoCountryCode: String): AgreementType {
            // The check ignores case, so "kr" also gives ICNA, and it runs before the GDPR lookup,
            // so KR gets ICNA even if the EEA list holds it.
            if ("KR".equals(isoCountryCode, true)) {
                return AgreementType.ICNA
            } else if (isGdprCountry(isoCountryCode)) {
                return AgreementType.GDPR
            } else {
                return AgreementType.NONE
            }
        }

        /**
         * ISOCodeがGDPRの対象国か判定
         */
        @JvmStatic
        fun isGdprCountry(isoCode: String): Boolean {
            // An empty code is never treated as a GDPR country.
            if (StringUtil.isEmpty(isoCode)) {
                return false
            }
            // The input is upper-cased first, so "de" and "DE" look up the same entry.
            return PrefKeys.eeaCountries.countries.contains(isoCode.toUpperCase());
        }

        /**
         * 同意の場合にタイムスタンプを送信する
         */
        @JvmStatic
        fun updateAgreementTimeStamp(isoCountryCode: String) {
            val agreementTimestamp = PrefKeys.registerAgreementTimestamp.value
            // A time of zero or less means no agreement was recorded, and no request is sent.
            if (agreementTimestamp > 0) {
                val agreementType = getAgreementType(isoCountryCode)

                when(agreementType) {
                    AgreementType.GDPR -> {
                        LOG.log(LOG.LEVEL.INFO, "[AGREEMENT] AGREEMENT_GDPR_TIMESTAMP")
                        val settings = Settings2()
                        settings.agreementGdpr = agreementTimestamp
                        settings.setAgreementGdpr(true)
                        // The bit field names only the GDPR attribute, so only that field of the
                        // Settings2 is meant to be applied.
                        val attributeBitField = ChatAttributeSets.attributeSetOf(ChatAttribute.AGREEMENT_GDPR)
                        AppRuntime.thriftClientFactory.getTalkClient().updateSettingsAttributes2(0, attributeBitField, settings)

                    }
                    AgreementType.ICNA -> {
                        LOG.log(LOG.LEVEL.INFO, "[AGREEMENT] AGREEMENT_ICNA_TIMESTAMP")
                        val settings = Settings2()
                        settings.agreementIcna = agreementTimestamp
                        settings.setAgreementIcna(true)
                        // The ICNA branch mirrors the GDPR one, with the ICNA field and attribute
                        // bit.
                        val attributeBitField = ChatAttributeSets.attributeSetOf(ChatAttribute.AGREEMENT_ICNA)
                        AppRuntime.thriftClientFactory.getTalkClient().updateSettingsAttributes2(0, attributeBitField, settings)

                    }
                    else -> {}
                }
            }
        }
    }
}
