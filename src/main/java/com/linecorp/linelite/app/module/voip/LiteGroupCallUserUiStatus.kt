/*
 * Enumerates three UI states, calling, disconnecting and empty, with no data attached.
 */
package com.linecorp.linelite.app.module.voip

enum class LiteGroupCallUserUiStatus {
    CALLING,
    DISCONNECTING,
    EMPTY
    ;
}
