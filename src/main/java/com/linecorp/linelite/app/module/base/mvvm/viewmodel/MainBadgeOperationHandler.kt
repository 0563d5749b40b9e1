/*
 * Operation handler that ignores the operation's content and refreshes the main badge for every
 * operation it receives.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.operation.OperationHandler
import app.rpc.result.Operation

internal object MainBadgeOperationHandler : OperationHandler {

    override fun onOperation(message: Operation) {
        BadgeService.updateMainBadge()
    }
}
