/*
 * Opens the issued second-auth web details in a registration web view, passing itself to
 * WebAuthUriHandler so the page's result can reach migrate.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse
import app.register.LoadingErrorListener as AuthErrorListener
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity

class WebAuthDetailsCallback(val migrate: () -> Unit, activity: Activity) : AuthErrorListener(activity) {
    override fun onSuccess(result: Any?) {
        // The unchecked cast throws if the result is of another type or null.
        val details = (result as IssueWebAuthDetailsForSecondAuthResponse).webAuthDetails
        RegisterWebViewActivity.start(activity, details, WebAuthUriHandler(this))
    }
}
