/*
 * Account initialization states, each carrying a fixed integer value from 0 to 2.
 */
package com.linecorp.linelite.app.main.account

public enum class AccountInitializeStatus constructor(public val value: Int) {
    UNKNOWN(0),
    NEW_USER(1),
    MIGRATION_USER(2),
}
