package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.bitmap.UiUtil

/**
 * 최대 높이를 제한하는 Recyclerview
 */
class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Height limit in dp. 0 means the parent's height spec passes through unchanged.
     */
    var maxHeight = 0

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var h = heightSpec
        if (maxHeight != 0) {
            val heightSize = UiUtil.dipToPxWithContextInt(context, maxHeight)
            // Under EXACTLY the parent's mode is kept, so the view takes this height rather than
            // only capping at it.
            h = when (MeasureSpec.getMode(h)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST)
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(minOf(heightSize, MeasureSpec.getSize(h)), MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.getMode(h))
            }
        }

        super.onMeasure(widthSpec, h)
    }
}
