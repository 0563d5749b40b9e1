package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatHistory
import app.core.main.model.common.ui.util.UIUtil
import json.parser.core.JsonObject
import json.parser.core.JsonTokener

/**
 * Leaves the stored size unchanged when info is absent or width/height are not Int. Otherwise it
 * stores the computed preview size.
 */
class ImagePreviewSizeUpdater(
    private val chat: ChatHistory,
    private val obsContentInfoStr: String?,
): () -> Unit {
    override fun invoke() {
        obsContentInfoStr ?: return

        val jsonObject = JsonObject(JsonTokener(obsContentInfoStr))
        val width = jsonObject.get("width") as? Int ?: return
        val height = jsonObject.get("height") as? Int ?: return

        val imagePreviewSize = UIUtil.calcChatHistoryImagePreviewSize(width, height)
        chat.setImagePreviewSize(imagePreviewSize)
    }
}
