/*
 * Three account states: unregistered, password only, or email plus password registered.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

enum class SettingAccountStatus {
    UNREGISTERED,
    PASSWORD_ONLY,
    EMAIL_PASSWORD_REGISTERED
}
