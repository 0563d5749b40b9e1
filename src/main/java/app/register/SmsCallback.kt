/*
 * Receives either the extracted SMS verification code or an error message.
 */
package app.register

interface SmsCallback {
    fun onCodeReceived(smsVerificationCode: String)
    fun onError(e: String)
}
