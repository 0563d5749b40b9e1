/*
 * Pairs an account identifier string with its kind: phone, email or unknown.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

data class TransferAccountInfo(@JvmField val type: Type, @JvmField val identifier: String) {

    enum class Type {
        UNKNOWN,
        PHONE,
        EMAIL
    }
}
