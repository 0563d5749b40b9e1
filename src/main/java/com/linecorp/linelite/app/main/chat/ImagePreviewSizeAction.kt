/*
 * Parses a content-info JSON string for width and height and stores a default-scaled preview size
 * on the chat history dto.
 */
package com.linecorp.linelite.app.main.chat

import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.app.module.base.util.ImageSize
import org.json.JSONObject

class ImagePreviewSizeAction(private val dto: ChatHistoryDto, private val obsContentInfoStr: Any?) : () -> Unit {

    override fun invoke() {
        // Any non-String value, null included, ends the action and leaves dto untouched.
        val jsonBodyStr = obsContentInfoStr as? String ?: return
        val jsonBody = JSONObject(jsonBodyStr)
        (jsonBody.opt("width") as? Int)?.let { width ->
            (jsonBody.opt("height") as? Int)?.let { height ->
                dto.setImagePreviewSize(UIUtil.getDefaultImageSize(width, height).let { ImageSize(it.first, it.second) })
            }
        }
    }

}
