package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.operation.OperationHandler
import jp.quatenex.talk.protocol.thriftv1.Message2

/**
 * Any CODE_0 operation routed here schedules a badge refresh. The message content is ignored.
 */
internal object MainBadgeOperationHandler : OperationHandler {

    override fun execute(message: Message2) {
        BadgeService.updateMainBadge()
    }
}
