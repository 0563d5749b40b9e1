/*
 * Shows up to four group call participant tiles in a 2x2 grid and reacts to events on the call
 * session's EventBus. bindCall stores the session, subscribes through the eventBus setter, creates
 * four audio or video tiles and schedules layoutUserViews; configuration changes schedule it
 * again. UserListHolder events bind users to tiles by position, MidRequest clicks scale a video
 * tile up or back, and long clicks on a call with more than four users post IndexedMid, which this
 * view handles by opening a picker of users not yet in a slot. The changeDialog and scaleAnimator
 * fields stop pickers and focus animations from overlapping.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.setLayoutSize

import app.call.search.GroupCallAudioMemberView
import app.call.search.GroupCallMemberItem
import app.call.search.GroupCallUserView
import app.call.search.GroupCallVideoUserView
import app.call.search.IndexedMid
import app.call.search.IndexedMidRequest
import app.call.search.MidRequest
import app.call.type.MemberItemClickListener
import app.call.type.UserListHolder
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSettings
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.HeaderListItem
import app.ui.dialog.ListItem
import app.ui.dialog.ListItemAdapter
import app.util.IntPair

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GroupCallParticipantsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var callType: CallType? = null
    var changeDialog: Dialog? = null
    /**
     * Non-null while a focus animation runs; both focus listeners reset it to null when it ends,
     * and clicks are ignored until then.
     */
    var scaleAnimator: Animator? = null
    /**
     * Tiles in slot order: the position in a UserListHolder event picks the tile at the same
     * index.
     */
    val userViews = arrayListOf<View>()
    var callSession: GroupCallSession? = null
    /**
     * Assigning a bus in bindCall hands this view to registerListenerIfAbsent at once, so events
     * can arrive before the view is attached.
     */
    var eventBus: EventBus? = null
        set(value) {
            field = value
            value?.registerListenerIfAbsent(this)
        }

    companion object {
        @JvmStatic
        fun layoutUserViews(view: GroupCallParticipantsView) {
            // Before the first measure the halves would be zero, so nothing is sized.
            if (view.width <= 0 || view.height <= 0) {
                return
            }

            // Only audio calls reserve a title and a bottom bar; video tiles fill the full height.
            val titleHeight = if (CallType.AUDIO == view.callType) {
                view.context.resources.getDimensionPixelSize(R.dimen.group_call_title_height)
            } else {
                0
            }
            val bottomLayoutHeight = if (CallType.AUDIO == view.callType) {
                view.context.resources.getDimensionPixelSize(R.dimen.group_call_audio_bottom_layout_height)
            } else {
                0
            }

            // Each tile is half the width and half the remaining height, e.g. 1080x1920 with a 100
            // title and a 300 bottom bar gives 540x760.
            val size = IntPair(view.width / 2, (view.height - titleHeight - bottomLayoutHeight) / 2)
            val views = arrayListOf<View>()
            // Works on the current child order, which bringToFront changes, so grid slots follow
            // child order rather than userViews order.
            for (i in 0 until view.childCount) {
                views.add(view.getChildAt(i))
            }
            views.forEachIndexed { index, v ->
                v.setLayoutSize(size)
                // 0 is top-left, 1 top-right, 2 bottom-left, 3 bottom-right; any further child
                // gets the size but keeps its position.
                when (index) {
                    0 -> {
                        v.x = 0F
                        v.y = titleHeight.toFloat()
                    }
                    1 -> {
                        v.x = size.first.toFloat()
                        v.y = titleHeight.toFloat()
                    }
                    2 -> {
                        v.x = 0F
                        v.y = (titleHeight + size.second).toFloat()
                    }
                    3 -> {
                        v.x = size.first.toFloat()
                        v.y = (titleHeight + size.second).toFloat()
                    }
                }
            }
            // Runs after every tile has its size.
            view.callSession?.requestUpdateCallingUsers()
        }
    }

    fun unregisterEventBus() {
        eventBus?.unregister(this)
    }

    fun bindCall(callSession: GroupCallSession, callType: CallType) {
        this.callSession = callSession
        this.eventBus = callSession.eventBus
        this.callType = callType

        when (callType) {
            CallType.AUDIO -> {
                (0..3).forEach {
                    userViews.add(GroupCallAudioMemberView(context).apply { index = it })
                }
            }

            CallType.VIDEO -> {
                (0..3).forEach {
                    userViews.add(GroupCallVideoUserView(context).apply { index = it })
                }
            }

            else -> {
                // Other call types get no user views.
            }
        }

        // addView order sets the child indexes that layoutUserViews maps to grid slots.
        this.removeAllViews()
        userViews.forEach {
            this.addView(it)
        }

        // The delay gives the view time to get a size; at zero size layoutUserViews returns
        // without doing anything.
        this.postDelayed({ layoutUserViews(this) }, 100L)
    }

    /**
     * Registering on attach and unregistering on detach limits event handling to the time the view
     * is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus?.registerListenerIfAbsent(this)
    }

    /**
     * Rotation swaps width and height, so the tiles are laid out again after the same delay.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        this.postDelayed({ layoutUserViews(this) }, 100L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallUserChangeEvent(event: IndexedMid) {
        val callSession = this.callSession ?: return
        // Only one picker may be open; further requests are dropped while it shows.
        if (changeDialog?.isShowing == true) {
            return
        }
        // Throws if any slot holds a null mid.
        val currentUserIds = callSession.userSlots.map { it.mid!! }.toList()
        val context = context
        // Checks the selection again at click time, since the user may have left after the list
        // was built; if so, message 242 is toasted.
        val onSelect = { selectedMid: String ->
            if (this@GroupCallParticipantsView.callSession?.findUser(selectedMid) != null) {
                callSession.onUserChangeClicked(event.index, event.id, selectedMid)
            } else {
                UiUtil.toastAsync(Localization.getMessage(242))
            }
        }
        val layout = LayoutInflater.from(context).inflate(R.layout.popup_group_call_member, null)
        val title = layout.findViewById<TextView>(R.id.popup_tv_title)!!
        val listView = layout.findViewById<ListView>(R.id.popup_listview)!!
        title.text = Localization.getMessage(241)

        // Candidates are session users without a slot; if there are none, the list is empty and
        // has no header.
        val filteredContact = callSession.mediaSession.users
            .filter { !currentUserIds.contains(it.id) }
            .map { it.id }
            .toList()
        val listItems = arrayListOf<ListItem>().apply {
            if (filteredContact.isNotEmpty()) {
                // Header text is message 208 followed by the count, e.g. three candidates end in "
                // 3".
                add(HeaderListItem("${Localization.getMessage(208)} ${filteredContact.size}"))
                filteredContact.forEach {
                    add(GroupCallMemberItem().apply {
                        mid = it
                        this.callSession = callSession
                    })
                }
            }
        }
        val adapter = ListItemAdapter<ListItem>(context).apply {
            items = listItems
            notifyDataSetChanged()
        }
        val dialog = Dialog(context, R.style.AppThemeDialog)
        // show can fail with BadTokenException when the window is gone; it is only logged, and the
        // list and changeDialog are still set up.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            LOG.exception(e, "")
        }
        listView.adapter = adapter
        listView.onItemClickListener = MemberItemClickListener(onSelect, dialog)
        // Kept so the next IndexedMid can check isShowing.
        changeDialog = dialog
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallUserEvent(event: UserListHolder) {
        // Item n binds tile n; more items than tiles throws, fewer leave the remaining tiles as
        // they were. Throws if no session is bound.
        event.items.forEachIndexed { index, groupCallUser ->
            (userViews[index] as GroupCallUserView).bind(groupCallUser, callSession!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallUserViewClickEvent(event: MidRequest) {
        // Focus animation runs only when this developer setting is on, and never for audio calls.
        if (!DevSettings.enableGroupCallFocusAnimation.get()) return
        if (scaleAnimator != null || callType == CallType.AUDIO) {
            return
        }

        // Each pivot sits on the tile's outer grid corner, so scaling grows toward the centre;
        // pivotX = x equals the tile's width because layoutUserViews sets x to the half width.
        userViews.forEachIndexed { index, view ->
            when (index) {
                0 -> {
                    view.pivotX = 0F
                    view.pivotY = 0F
                }
                1 -> {
                    view.pivotX = view.x
                    view.pivotY = 0F
                }
                2 -> {
                    view.pivotX = 0F
                    view.pivotY = view.height.toFloat()
                }
                3 -> {
                    view.pivotX = view.x
                    view.pivotY = view.height.toFloat()
                }
            }
        }

        // Acts as a toggle: if any tile is scaled, it shrinks back to 1 whatever was clicked;
        // otherwise the clicked user's tile grows.
        val enlargedView = userViews.firstOrNull { it.scaleX != 1.0F }
        if (enlargedView != null) {
            val animator = AnimatorSet()
            animator.playTogether(ObjectAnimator.ofFloat(enlargedView, "scaleX", 1.0F))
            animator.playTogether(ObjectAnimator.ofFloat(enlargedView, "scaleY", 1.0F))
            animator.addListener(FocusEndListener(enlargedView, this))
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 500
            animator.start()
            scaleAnimator = animator
        } else {
            val mid = event.mid ?: return
            // Nothing happens if no tile shows the clicked user.
            val toChange = userViews.firstOrNull { (it as GroupCallUserView).getUserId() == mid } ?: return
            // Draws the tile over its neighbours while it is enlarged.
            toChange.bringToFront()
            val animator = AnimatorSet()
            // Scaling by 1.8 turns a 540px tile into 972px, covering most of a 1080px view.
            animator.playTogether(ObjectAnimator.ofFloat(toChange, "scaleX", 1.8F))
            animator.playTogether(ObjectAnimator.ofFloat(toChange, "scaleY", 1.8F))
            animator.addListener(FocusStartListener(toChange, this))
            animator.interpolator = DecelerateInterpolator()
            animator.duration = 500
            animator.start()
            scaleAnimator = animator
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallUserViewLongClickEvent(event: IndexedMidRequest) {
        val callSession = callSession ?: return
        val mediaSession = callSession.mediaSession ?: return
        // With four or fewer users everyone already has a tile, so there is nobody to swap in.
        if (mediaSession.userCount <= 4) { // Our minimal user UI count is 4
            return
        }
        // The user's own tile cannot be swapped; a null mid is checked as an empty string.
        if (ContactUtil.isMyMid(event.mid ?: "")) {
            return
        }
        event.mid?.let {
            // Posted on the same bus and handled by onGroupCallUserChangeEvent, which opens the
            // picker.
            eventBus?.post(IndexedMid(event.index, it))
        }
    }

    /**
     * Clears scaleAnimator so the next click can animate, and shows the restored tile's controls
     * again.
     */
    class FocusEndListener(
        private val view: View,
        private val participants: GroupCallParticipantsView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            participants.scaleAnimator = null
            (view as GroupCallUserView).showControls()
        }
    }

    /**
     * Controls stay hidden for the whole time the tile is enlarged, until FocusEndListener shows
     * them again.
     */
    class FocusStartListener(
        private val view: View,
        private val participants: GroupCallParticipantsView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            (view as GroupCallUserView).hideControls()
        }

        override fun onAnimationEnd(animation: Animator) {
            participants.scaleAnimator = null
        }
    }
}
