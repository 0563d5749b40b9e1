/*
 * The agreement kinds an account may have: NONE, GDPR or ICNA.
 */
package com.linecorp.linelite.app.main.account

public enum class AgreementType {
    NONE, GDPR, ICNA
}
