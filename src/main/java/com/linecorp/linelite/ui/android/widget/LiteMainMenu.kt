/*
 * A side menu that slides over a dimmed backdrop. init inflates the layout, fills the annotated
 * views, attaches a ListItemAdapter to the list and wires this view as both the row click listener
 * and the dim area's click listener. hideMenu moves the container off-screen to the left and fades
 * the dim area, either at once or with animation. Tapping the dim area hides the menu with
 * animation. Tapping a row posts that row's menu value to eventBus when a bus is set.
 */
package com.linecorp.linelite.ui.android.widget

import org.greenrobot.eventbus.EventBus
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import app.ui.bitmap.UiUtil
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.annotations.FieldViewId
import app.ui.dialog.ListItem
import app.ui.dialog.ListItemAdapter
import app.dialog.MainMenuItem
import com.linecorp.linelite.R
import constant.LiteThemeColor

class LiteMainMenu(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener, AdapterView.OnItemClickListener {

    @FieldViewId(R.id.main_menu_listview) lateinit var listview : ListView
    @FieldViewId(R.id.main_menu_container) lateinit var menuContainer : LinearLayout
    @FieldViewId(R.id.dim_area) lateinit var dimArea : View

    lateinit var adapter: ListItemAdapter<ListItem>

    var menuExpanded = false
    /**
     * Animation lengths in milliseconds, assigned to ObjectAnimator.duration.
     */
    val SHOW_ANI_DURATION = 240L
    val HIDE_ANI_DURATION = 120L

    var eventBus : EventBus? = null

    /**
     * With immediate true, the end state is set directly: a container 300 px wide moves to x =
     * -300 and the dim area's alpha goes to 0.
     */
    fun hideMenu(immediate: Boolean) {
        menuExpanded = false
        // A non-clickable dim area no longer consumes taps while the menu is hidden.
        dimArea.isClickable = false
        if (immediate) {
            menuContainer.x = -1f * menuContainer.width
            dimArea.alpha = 0f
            UiUtil.hideAll(menuContainer)
            return
        }
        val slideLeft = ObjectAnimator.ofFloat(menuContainer, "x", -1f * menuContainer.width)
        slideLeft.duration = HIDE_ANI_DURATION
        // The container is hidden only when the slide ends, so the slide stays visible.
        slideLeft.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                UiUtil.hideAll(menuContainer)
            }
        })
        slideLeft.start()
        // The fade runs alongside the slide with the same duration.
        val fadeOut = ObjectAnimator.ofFloat(dimArea, "alpha", 0f)
        fadeOut.duration = HIDE_ANI_DURATION
        fadeOut.start()
    }

    override fun onClick(view: View?) {
        if (view == dimArea) {
            hideMenu(false)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        // The item comes from the row view's tag; rows without a MainMenuItem tag do nothing.
        val item : MainMenuItem? = itemView?.let { it.tag as? MainMenuItem }
        if (item != null) {
            // With no bus set, the tap is dropped.
            eventBus?.let { it.post(item.menu) }
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_menus, this, true)
        injectViewIds(this)
        injectClickListeners(this)
        injectViewIdArrays(this)

        adapter = ListItemAdapter<ListItem>(context)
        listview.adapter = adapter
        listview.onItemClickListener = this

        UiUtil.setOnClickListeners(this, dimArea)
        // Starts non-clickable to match the hidden menu; hideMenu sets the same state on each
        // hide.
        dimArea.isClickable = false
        LiteThemeColor.BG1.applyBg(menuContainer)
    }

}
