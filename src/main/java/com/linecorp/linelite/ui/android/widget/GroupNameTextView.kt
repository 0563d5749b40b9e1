/*
 * Shows a group's name in a manipulated text view and redraws it when group events arrive.
 * setMetaData binds a chat id, stores image and sticon manipulators built on the view's eventBus,
 * draws the name and registers the view with the group event manager. Attaching and detaching add
 * and remove that registration while a group is bound. onResult2 takes a group id from the
 * manager, drops other groups and unchanged names, and posts refreshGroupName to the main thread.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import app.ui.bitmap.UiUtil
import app.util.Callback2
import app.chat.api.ChatApi
import app.chat.api.ChatTitles
import app.chat.api.equalsNullableString
import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.StickonTextManipulator
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator

class GroupNameTextView(context: Context, attrs: AttributeSet) : ManipulateTextView(context, attrs), Callback2 {

    var groupId: String? = null
    var manipulatorList: List<TextManipulator>? = null

    override fun onResult2(data: Any) {
        // Only results whose data equals the bound group id go on; results for other groups are
        // dropped.
        if (groupId != data) {
            return
        }
        // When the shown text already equals the current name, no main-thread refresh is posted.
        if (text == ChatTitles.getGroupName(groupId!!)) {
            return
        }
        // The refresh is skipped if the view was bound to another group in the meantime
        val requestedGroupId = groupId!!
        UiUtil.runOnMainThread { if (!requestedGroupId.equalsNullableString(groupId)) { return@runOnMainThread } ; refreshGroupName() }
    }

    fun refreshGroupName() {
        // Both fields are set together by setMetaData; a null name from ChatTitles leaves the
        // current text as it is.
        if (groupId == null || manipulatorList == null) {
            return
        }
        val groupName = ChatTitles.getGroupName(groupId!!)
        groupName?.let { applyManipulators(it, manipulatorList!!) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (groupId != null) {
            ChatApi.getGroupEventManager().addListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (groupId != null) {
            ChatApi.getGroupEventManager().removeListener(this)
        }
    }

    fun setMetaData(chatId: String) {
        // A new pair of manipulators is built on every call, but it is stored only when the chat
        // id changes.
        val manipulatorList = arrayListOf<TextManipulator>(ImageTextManipulator(eventBus), StickonTextManipulator(eventBus))
        if (this.groupId != chatId) {
            this.groupId = chatId
            this.manipulatorList = manipulatorList
            refreshGroupName()
            // Removing before adding keeps a rebound view from holding a second registration of
            // itself.
            this.groupId?.let { ChatApi.getGroupEventManager().removeListener(this) }
            this.groupId?.let { ChatApi.getGroupEventManager().addListener(this) }
        }
    }

    /** Binds chatId (a no-op when already bound) and redraws its current name. */
    fun refreshName(chatId: String) {
        setMetaData(chatId)
        // Called again because setMetaData does not redraw when chatId is already bound.
        refreshGroupName()
    }
}
