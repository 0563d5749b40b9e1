/*
 * Outcomes of phone number verification: one failure and three kinds of success.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

enum class UpdatePhoneNumberVerificationResult {
    FAILED,
    SUCCESS,
    SUCCESS_ANOTHER_DEVICES,
    SUCCESS_SAME_DEVICE,
}
