/*
 * Maps each call kind to its media type; a video call carries both audio and video.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.andromeda.core.session.constant.MediaType

enum class CallType(
    val mediaType: MediaType,
) {
    AUDIO(MediaType.AUDIO),
    VIDEO(MediaType.AUDIO_VIDEO),
}
