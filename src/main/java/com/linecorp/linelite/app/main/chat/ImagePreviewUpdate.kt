/*
 * Reads integer width and height from an optional JSON string, scales them with
 * UiUtil.computeScaledSize and stores the result as the DTO's image preview size.
 */
package com.linecorp.linelite.app.main.chat

import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.module.base.util.ImageSize
import org.json.JSONObject
internal class ImagePreviewUpdate(private val dto: ChatHistoryDto,
                                  private val obsContentInfoStr: String?
) : () -> Unit {
    override fun invoke() {
        obsContentInfoStr?.let {
            JSONObject(it).let {
                val imgWidth = it.opt("width")
                // A missing key gives null from opt, so the update is skipped unless both sizes
                // are Ints.
                if (imgWidth is Int) {
                    val imgHeight = it.opt("height")
                    if (imgHeight is Int) {
                        this@ImagePreviewUpdate.dto.setImagePreviewSize(UiUtil.computeScaledSize(imgWidth, imgHeight).let { ImageSize(it.first, it.second) })
                    }
                }
            }
        }
    }
}
