/*
 * Entry activity for scheme URIs. Users who are not authenticated are sent to IntroActivity and
 * this activity closes. Otherwise the intent's data string is handed to the scheme service.
 */
package com.linecorp.linelite.ui.android.main

import android.content.Intent
import android.os.Bundle
import app.core.AppRuntime
import app.res.Localization
import app.scheme.SchemeService
import app.ui.base.BaseActivity
import app.ui.dialog.FinishActivityRunnable
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.log.LOG

class LineSchemeServiceActivity : BaseActivity() {
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!AppRuntime.isAuthenticated()) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
            return
        }
        val dataString = intent.dataString
        // With no data string, nothing is dispatched and the activity is not finished here.
        if (dataString != null) {
            LOG.d("LineSchemeServiceActivity", dataString)
            val schemeService = AppRuntime.schemeService
            // A failed dispatch shows a dialog, and the activity stays open until the dialog's
            // FinishActivityRunnable runs. A successful dispatch finishes the activity at once.
            if (!schemeService.dispatch(this, dataString, null)) {
                UiUtil.informDialogWithRetry(
                    this,
                    Localization.getMessage(413),
                    FinishActivityRunnable(
                        this
                    )
                )
                return
            }
            finish()
        }
    }
}
