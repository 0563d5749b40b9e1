/*
 * Closes the hosting activity when the operation succeeds; if the fragment is detached, activity
 * is null and nothing happens.
 */
package app.setting.auth

import android.content.Context
import app.util.LoadingErrorListener
import com.linecorp.linelite.ui.android.setting.UpdatePhoneVerifyFragment

class UpdatePhoneVerifySuccessCallback(
    private val fragment: UpdatePhoneVerifyFragment,
    context: Context
) : LoadingErrorListener(context) {
    override fun onSuccess(data: Any?) {
        fragment.activity?.finish()
    }
}
