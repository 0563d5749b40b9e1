/*
 * Receives either the SMS verification code or an error message.
 */
package com.linecorp.linelite.ui.android.register

interface SmsCodeCallback {

    fun onCodeReceived(code: String)

    fun onError(msg: String)

}
