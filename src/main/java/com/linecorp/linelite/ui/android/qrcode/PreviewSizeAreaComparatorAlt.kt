/*
 * Orders camera sizes by pixel area, width times height. For example, 320x240 (76800) sorts before
 * 640x480 (307200).
 */
package com.linecorp.linelite.ui.android.qrcode

import android.hardware.Camera

class PreviewSizeAreaComparatorAlt : Comparator<Camera.Size> {
    override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
        return compareValues(lhs.width * lhs.height, rhs.width * rhs.height)
    }
}
