/*
 * Every operation passed to onOperation, whatever its content, triggers a main badge refresh
 * through BadgeService.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.operation.OperationHandler
import app.rpc.result.Operation

internal object BadgeUpdateListener : OperationHandler {

    override fun onOperation(operation: Operation) {
        BadgeService.updateMainBadge()
    }
}
