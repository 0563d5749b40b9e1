/*
 * Shows SpinnerPopupItem entries in a popup anchored under a view and reports the chosen one on
 * the event bus. show wraps each entry in a SpinnerPopupListItem that shares the bus, then
 * registers this object. A row click posts that item, onEvent reposts its popupItem and dismisses,
 * and dismissal unregisters. show closes any earlier popup first.
 */
package app.main.menu

import org.greenrobot.eventbus.ThreadMode
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.api.screenHeight
import app.list.adapter.ItemAdapter
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AnchoredPopupList(private val eventBus: EventBus) {

    private val popupWidth = UiUtil.getDimensionPixelSize(R.dimen.anchored_list_popup_width).toInt()
    private var popupWindow: PopupWindow? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Height the list wants, before it is capped at the screen limit.
     */
    private var popupHeight = 0

    fun dismissPopup() {
        popupWindow?.dismiss()
        // Clearing the reference makes repeated calls no-ops.
        popupWindow = null
    }

    fun show(anchorView: View, items: ArrayList<SpinnerPopupItem>) {
        dismissPopup()

        val yOffset = -UiUtil.dipToPxLegacy(10)
        // The cap keeps the popup 100 dp shorter than the screen, and longer lists scroll.
        val maxHeight = screenHeight - UiUtil.dipToPxLegacy(100)

        val itemHeight = UiUtil.dipToPxLegacy(48)
        val listHeight = items.size * itemHeight
        val padding = UiUtil.dipToPxLegacy(21)
        // With 3 items this is 3 × 48 dp plus 21 dp of padding, each converted to pixels.
        popupHeight = listHeight + padding

        val context = anchorView.context

        val adapter = ItemAdapter().apply {
            this.items = ArrayList<app.list.adapter.ItemBinder<*>>(items.map { SpinnerPopupListItem().apply { popupItem = it; eventBus = this@AnchoredPopupList.eventBus } })
        }

        val popupView = LayoutInflater.from(context).inflate(R.layout.layout_anchored_popup, null)
        recyclerView = popupView.findViewById<RecyclerView>(R.id.listview)!!
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Height is the smaller of the wanted height and the cap; with a background set, outside
        // touches dismiss the popup.
        popupWindow = PopupWindow(popupView, popupWidth, Math.min(popupHeight, maxHeight), true).apply {
            isOutsideTouchable = true
            isClippingEnabled = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
            setBackgroundDrawable(LineApplication.getInstance().resources.getDrawable(R.drawable.popup_com_bg))
            // Any dismissal, including an outside touch, stops event delivery to this object.
            setOnDismissListener {
                eventBus.unregister(this@AnchoredPopupList)
            }
        }
        // The IfAbsent helper keeps repeated show calls from registering this object twice.
        registerListenerIfAbsent(eventBus, this)

        LiteThemeColor.BG2.applyBg(popupWindow!!.contentView)

        // Align the popup's right edge with the anchor's right edge
        val finalXOffset = (0 - popupWidth) + anchorView.width
        // For a 300 px popup and a 120 px anchor, the x offset is −180.
        popupWindow!!.showAsDropDown(anchorView, finalXOffset, yOffset)

    }

    /**
     * Reposting popupItem is what outside subscribers receive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SpinnerPopupListItem) {
        eventBus.post(event.popupItem)
        dismissPopup()
    }

}
