/*
 * Once the error-dialog controller delivers a result, finishes the current activity if the context
 * is one, then starts nextIntent from that same context.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.linecorp.linelite.app.module.base.util.ErrorDialogController
import com.linecorp.linelite.ui.android.common.ActivityFinisher

class StartActivityTask(context: Context, private val nextIntent: Intent):
    ErrorDialogController(context) {

    override fun onResult(result: Any?) {
        ActivityFinisher(context as? Activity).run()
        context.startActivity(nextIntent)
    }

}
