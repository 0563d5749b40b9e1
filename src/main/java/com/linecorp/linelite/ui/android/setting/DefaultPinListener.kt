/*
 * When invoked, this no-argument callback asks the fragment's settings view model to verify the
 * phone number, passing null first and the fragment's result listener second.
 */
package com.linecorp.linelite.ui.android.setting

import com.linecorp.linelite.ui.android.setting.UpdatePhoneVerifyFragment

class DefaultPinListener (val fragment : UpdatePhoneVerifyFragment): () -> Unit {
    override fun invoke() {
        fragment.settingsViewModel.verifyPhoneNumber(null, fragment.verifyPhoneNumberResultListener)
    }
}
