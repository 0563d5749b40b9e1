/*
 * Shows a dropdown list of SpinnerPopupItem entries under an anchor view and reports the picked
 * entry back over an EventBus. show wraps each item in a SpinnerPopupListing attached to the same
 * bus, puts them in a RecyclerView inside a PopupWindow, and registers this object on the bus.
 * When a SpinnerPopupListing event arrives, onEvent re-posts the wrapped item on the bus and
 * closes the popup.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import app.chat.api.screenHeight
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.ui.android.PostMediaItem
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.listing.ListingAdapter

import constant.LiteThemeColor

class AnchoredListPopup(
        val eventBus: EventBus
) {

    /**
     * Fixed width from a dimension resource, used both for the window size and to right-align the
     * popup with its anchor.
     */
    private val popupWidth: Int = UIUtil.getDimensionPx(R.dimen.anchored_list_popup_width)

    /**
     * Null whenever no popup is open; dismiss clears it, so calling dismiss twice is harmless.
     */
    private var popupWindow: PopupWindow? = null

    private lateinit var recyclerView: RecyclerView

    /**
     * Content height in px before clamping: 48dp per row plus 21dp, so three items give 165dp.
     */
    private var popupHeight: Int = 0

    fun dismiss() {
        popupWindow?.run { this.dismiss() }
        popupWindow = null
    }

    fun show(anchorView: View, items: ArrayList<SpinnerPopupItem>) {
        // Closes any earlier popup first, so only one window from this object is open at a time.
        dismiss()
        val popupVerticalOffset = -UIUtil.dipToPx(10)
        val windowHeightPx = screenHeight
        val popupHeightMargin = UIUtil.dipToPx(100)
        val itemHeight = UIUtil.dipToPx(48)
        popupHeight = (itemHeight * items.size) + UIUtil.dipToPx(21)
        val context: Context = anchorView.context
        val adapter = ListingAdapter().apply {
            setItems(items.map { item ->
                SpinnerPopupListing().apply {
                    popupItem = item
                    attachEventBus(this@AnchoredListPopup.eventBus)
                }
            } as ArrayList<SpinnerPopupListing>)
        }

        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_anchored_popup, null)
        recyclerView = UIUtil.findView(contentView!!, R.id.listview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Height is the smaller of the content height and screen height minus 100dp, so a long
        // list scrolls instead of overflowing.
        popupWindow = PopupWindow(contentView, popupWidth, Math.min(popupHeight, windowHeightPx - popupHeightMargin), true).apply {
            isOutsideTouchable = true
            isClippingEnabled = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            setBackgroundDrawable(LineApplication.getInstance().resources.getDrawable(R.drawable.popup_com_bg))
            setOnDismissListener(PopupDismissListener(this@AnchoredListPopup))
        }
        // onEvent is an EventBus subscriber and receives nothing unless this object is registered
        // on eventBus.
        PostMediaItem.registerIfAbsent(eventBus, this)
        LiteThemeColor.BG2.applyBg(popupWindow!!.contentView)
        // An x offset of anchor width minus popup width lines up the popup's right edge with the
        // anchor's; the -10dp y offset lifts it onto the anchor.
        popupWindow!!.showAsDropDown(anchorView,
                0 - popupWidth + anchorView.width,
                popupVerticalOffset)
    }

    /**
     * Runs on the main thread because it dismisses the window.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpinnerPopupListing) {
        eventBus.post(event.popupItem)
        dismiss()
    }
}
