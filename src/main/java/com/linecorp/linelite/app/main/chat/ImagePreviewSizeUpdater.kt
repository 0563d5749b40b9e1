/*
 * Reads the image width and height from an OBS content info JSON string, scales them with UIUtil
 * into a preview size, and stores it on the chat entry's extras.
 */
package com.linecorp.linelite.app.main.chat

import app.chat.api.ChatHistory
import app.ui.bitmap.UiUtil as UIUtil
import org.json.JSONObject
import org.json.JSONTokener

class ImagePreviewSizeUpdater(
    private val chat: ChatHistory,
    private val obsContentInfoStr: String?,
): () -> Unit {
    override fun invoke() {
        obsContentInfoStr ?: return

        val jsonObject = JSONObject(JSONTokener(obsContentInfoStr))
        // A missing value, or one that is not an Int (such as 320.0), returns before anything is
        // stored.
        val width = jsonObject.opt("width") as? Int ?: return
        val height = jsonObject.opt("height") as? Int ?: return

        val imagePreviewSize = UIUtil.calcChatHistoryImagePreviewSize(width, height)
        chat.setImagePreviewSize(imagePreviewSize)
    }
}
