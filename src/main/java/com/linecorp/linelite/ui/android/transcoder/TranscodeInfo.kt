/*
 * Serializable record of one transcoding job: an id plus source and target paths.
 */
package com.linecorp.linelite.ui.android.transcoder

import java.io.Serializable

data class TranscodeInfo(val localId: Int, val srcPath: String, val targetPath: String): Serializable
