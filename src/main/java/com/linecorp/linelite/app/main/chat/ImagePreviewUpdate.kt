package com.linecorp.linelite.app.main.chat

import app.ui.util.UiUtil
import p.c.a.b

internal class ImagePreviewUpdate(private val dto: ChatHistoryDto,
                                  private val obsContentInfoStr: String?
) : () -> Unit {
    /**
     * The preview size is set only when the info string is non-null and both width and height
     * parse as Int. Otherwise dto stays unchanged.
     */
    override fun invoke() {
        obsContentInfoStr?.let {
            b(it).let {
                val imgWidth = it.a("width")
                if (imgWidth is Int) {
                    val imgHeight = it.a("height")
                    if (imgHeight is Int) {
                        this@ImagePreviewUpdate.dto.imagePreviewSize = UiUtil.computeScaledSize(imgWidth, imgHeight)
                    }
                }
            }
        }
    }
}
