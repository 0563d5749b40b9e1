/*
 * Orders camera sizes by pixel area, width times height. For example, 640x480 (307200) sorts
 * before 1280x720 (921600).
 */
package com.linecorp.linelite.ui.android.qrcode

import android.hardware.Camera

class PreviewSizeAreaComparator : Comparator<Camera.Size> {
    override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
        return compareValues(lhs.width * lhs.height, rhs.width * rhs.height)
    }
}
