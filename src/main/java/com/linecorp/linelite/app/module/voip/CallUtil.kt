/*
 * Decides whether and how to start a call and shares its call state through GroupCallManager's
 * session slots and session map. sendCall first reopens the screen of a call already running for
 * the target. Otherwise it refuses when another app or phone call exists. If neither applies, it
 * creates and starts a session whose kind follows the target's mid type, then opens the matching
 * screen. Group calls may first pass through a confirmation dialog that runs StartGroupCallAction.
 * The remaining helpers build the call-member dialog, resolve display names and read the
 * ongoing-call message from the same shared sessions.
 */
package com.linecorp.linelite.app.module.voip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.ListView
import android.widget.TextView
import app.chat.api.ChatApi
import app.chat.api.ChatTitles
import app.chat.contact.ContactUtil
import app.call.type.AudioCallTask
import app.call.type.GroupCallManager
import app.call.type.GroupCallTypeStore
import app.call.type.RunnableAdapter
import app.call.type.VideoCallTask
import app.res.XLT
import app.ui.bitmap.UiUtil
import app.call.search.GroupCallMemberItem
import app.ui.dialog.HeaderListItem
import app.ui.dialog.ListItemAdapter
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.voip.ChatLiveFragment
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity
import com.linecorp.linelite.ui.android.voip.GroupCallScreenActivity
import com.linecorp.linelite.ui.android.voip.UrlGroupCallScreenActivity
import app.rpc.result.Contact
import app.rpc.result.MediaMode
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import java.util.ArrayList

object CallUtil {

    /**
     * True when an app session counts as active or the phone reports any state other than
     * CALL_STATE_IDLE; a null telephony manager is treated as no phone call.
     */
    fun hasExistingCall(): Boolean {
        if (hasActiveCall()) {
            LOG.warnFormat("VOIP", "checkExistCall() active LINE call exist")
            return true
        }

        val telephonyManager = LineApplication.getTelephonyManager()
        if (telephonyManager != null && telephonyManager!!.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            LOG.warnFormat("VOIP", "checkExistCall() phone calling")
            return true
        }

        return false
    }

    /**
     * Checks the three shared slots in turn. A free call counts when isInProgress is true. A group
     * call counts at status ordinals 1 or 2. A chat live session also counts at ordinal 0, so it
     * is active in one more state than a group call.
     */
    fun hasActiveCall(): Boolean {
        val freeCallSession = GroupCallManager.freeCallSession
        if (freeCallSession != null && true == freeCallSession!!.isInProgress()) {
            return true
        }

        val groupCallSession = GroupCallManager.groupCallSession
        if (groupCallSession != null) {
            val status = groupCallSession!!.status
            // group call statuses that count as an active call
            when (status.ordinal) {
                1, 2 -> return true
            }
        }

        val chatLiveSession = GroupCallManager.chatLiveSession
        if (chatLiveSession != null) {
            val status = chatLiveSession!!.status
            when (status.ordinal) {
                0, 1, 2 -> return true
            }
        }

        return false
    }

    /**
     * Looks the session up by target id instead of the shared slots, using the same in-progress
     * rules as hasActiveCall; a missing session or any other session type gives false.
     */
    fun isCallInProgress(targetId: String): Boolean {
        val session = GroupCallManager.getSession(targetId)
        return if (session is FreeCallSession) {
            session.isInProgress()
        } else if (session is GroupCallSession) {
            (session.status.ordinal == 1 || session.status.ordinal == 2)
        } else {
            false
        }
    }

    /**
     * @param isAgree skips the confirmation dialog before starting a group call if true
     */
    fun sendCall(context: Context, targetId: String, callType: CallType, isAgree: Boolean) {
        val type = parseMidType(targetId)
        // A call already running for this target only brings its screen back, with no busy check
        // and no new session; an unparsable id does nothing and still returns.
        if (isCallInProgress(targetId)) {
            if (type != null) {
                // mid type ordinal: 0 user, 1 room, 2 group
                when (type.ordinal) {
                    0 -> context.startActivity(FreeCallScreenActivity.createIntent(context, targetId))
                    1 -> context.startActivity(GroupCallScreenActivity.createIntent(context, targetId))
                    // For a group id the URL group call screen is used only when GroupCallManager
                    // already contains that group; otherwise the ordinary group call screen opens.
                    2 -> if (GroupCallManager.containsGroup(targetId)) {
                        context.startActivity(UrlGroupCallScreenActivity.newIntent(context, targetId))
                    } else {
                        context.startActivity(GroupCallScreenActivity.createIntent(context, targetId))
                    }
                }
            }

            return
        }

        // Any other active app call or phone call blocks the new call and only shows an
        // informational dialog.
        if (hasExistingCall()) {
            UiUtil.informDialog(context, XLT.get(38))
            return
        }

        if (type != null) {
            when (type.ordinal) {
                0 -> {
                    val groupLogger = GroupCallManager.logger
                    // The steps run in this order: close any existing call screen, init the
                    // manager, then fill both freeCallSession and the sessions map. startCall is
                    // reached through the freeCallSession slot, so that slot must be set first.
                    groupLogger.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
                    GroupCallManager.init(context)
                    val session = FreeCallSession(targetId, callType, groupLogger)
                    GroupCallManager.freeCallSession = session
                    GroupCallManager.sessions.put(session.targetId, session)
                    GroupCallManager.freeCallSession!!.startCall()
                    context.startActivity(FreeCallScreenActivity.createIntent(context, targetId))
                }
                1, 2 -> {
                    val runStartGroupCall = StartGroupCallAction(context, targetId, callType)
                    // The dialog appears only when no media type is stored for the target and
                    // isAgree is false. For example, startCall without isAgree on a fresh group
                    // asks first, while joinGroupCall always starts directly.
                    if (GroupCallTypeStore.getInstance().getType(targetId) == null && !isAgree) {
                        UiUtil.askOk(context, null, XLT.get(80), RunnableAdapter(runStartGroupCall), null)
                    } else {
                        runStartGroupCall()
                    }

                }
            }
        }
    }

    /** [sendCall] under the name the chat room screens call; without isAgree a new group call asks first. */
    @JvmOverloads
    fun startCall(context: Context, targetId: String, callType: CallType, isAgree: Boolean = false) =
        sendCall(context, targetId, callType, isAgree)

    /**
     * Joins the group call of a chat room opened from a call invite: the stored media type picks
     * video or audio, the needed permissions are asked first, and no confirmation is shown.
     */
    fun joinGroupCall(context: Context, chatId: String) {
        // A stored VIDEO type also asks for the camera permission; any other stored type, or none,
        // places an audio call.
        if (GroupCallTypeStore.getInstance().getType(chatId) == MediaMode.VIDEO) {
            LitePermissionTool.requestAudioPhoneCamera(context, Runnable { sendCall(context, chatId, CallType.VIDEO, true) })
        } else {
            LitePermissionTool.requestAudioAndPhone(context, Runnable { sendCall(context, chatId, CallType.AUDIO, true) })
        }
    }

    /**
     * The stored type's ordinal chooses the flow. Ordinal 0 confirms and then runs
     * AudioCallRunnable, 1 confirms and then runs VideoCallRunnable, and 2 shows the same
     * informational dialog as the busy case. With no stored type, an option dialog offers audio or
     * video.
     */
    fun startCallForChat(context: Context, chatId: String) {
        val callType = GroupCallTypeStore.getInstance().getType(chatId)
        if (callType != null) {
            when (callType.ordinal) {
                0 -> {
                    UiUtil.askOk(context, null, XLT.get(86), AudioCallRunnable(context, chatId), null)
                    return
                }
                1 -> {
                    UiUtil.askOk(context, null, XLT.get(83), VideoCallRunnable(context, chatId), null)
                    return
                }
                2 -> {
                    UiUtil.informDialog(context, XLT.get(38))
                    return
                }
            }
        }
        UiUtil.showOptionDialog(context,
                AudioCallTask(context, chatId, XLT.get(81)),
                VideoCallTask(context, chatId, XLT.get(677)))
    }

    /**
     * Lists two sections: the users in the call's media session, then chat members who are not in
     * it. Each row keeps the session.
     */
    fun showGroupMemberDialog(context: Context, callSession: GroupCallSession): Dialog? {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_group_call_member, null)
        val tvTitle = view.findViewById<TextView>(R.id.popup_tv_title)!!
        val listview = view.findViewById<ListView>(R.id.popup_listview)!!

        tvTitle.text = XLT.get(7)

        val callMembers = ArrayList<String>()
        val chatId = callSession.targetId
        val allMembers = ArrayList<String>()
        val midType = parseMidType(chatId)
        if (midType != null) {
            when (midType.ordinal) {
                1 -> {
                    val room = ChatApi.getRoom(chatId)
                    if (room != null) {
                        val contacts = room.contacts
                        // Only Contact entries of a room are used, and their mids pass through a
                        // set, so each mid appears once before the call users are removed.
                        val userMids = contacts.filterIsInstance<Contact>()
                        allMembers.addAll(userMids.map { it.mid }.toMutableSet())
                    }
                }
                2 -> {
                    val group = ChatApi.getGroupChat(chatId)
                    if (group != null) {
                        val extra = group!!.extra
                        allMembers.addAll(extra.getGroupExtra().memberMids.keys)
                    }
                }
            }
        }

        val users = callSession.mediaSession.users
        // Each call user moves out of allMembers into callMembers. A user in the call who is not a
        // chat member still appears in the first section.
        for (user in users) {
            callMembers.add(user.id)
            allMembers.remove(user.id)
        }


        val data = ArrayList<app.ui.dialog.ListItem>()
        if (callMembers != null && !callMembers.isEmpty()) {
            // The header is the text followed by the count, so three call users give "<text> 3";
            // an empty section adds neither header nor rows.
            data.add(HeaderListItem(XLT.get(208) + " " + callMembers.size))
            for (mid in callMembers) {
                val item = GroupCallMemberItem()
                item.mid = mid
                item.callSession = callSession


                data.add(item)
            }
        }

        if (allMembers != null && !allMembers.isEmpty()) {
            data.add(HeaderListItem(XLT.get(209) + " " + allMembers.size))
            for (mid in allMembers) {
                val item = GroupCallMemberItem()
                item.mid = mid
                item.callSession = callSession


                data.add(item)
            }

        }
        val listItemAdapter = ListItemAdapter<app.ui.dialog.ListItem>(context)
        listItemAdapter.items = data
        listItemAdapter.notifyDataSetChanged()
        listview.adapter = listItemAdapter

        // If showing fails with BadTokenException, the error is logged and the dialog is still
        // returned, unshown.
        val popupWindow = Dialog(context, R.style.AppThemeDialog)
        try {
            popupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE)
            popupWindow.setContentView(view)
            popupWindow.setCanceledOnTouchOutside(true)
            popupWindow.show()
        } catch (e: WindowManager.BadTokenException) {
            LOG.logFullException(e, "")
        }

        return popupWindow
    }

    /**
     * One-to-one ids resolve to the contact name and room or group ids to the chat title; any
     * other or unparsable id logs a warning and returns "".
     */
    fun getCallName(targetId: String): String {
        val midType = parseMidType(targetId)
        if (midType != null) {
            when (midType.ordinal) {
                0 -> return ContactUtil.getUserNameOrUnknown(targetId)
                1, 2 -> return ChatTitles.getChatTitle(targetId)
            }
        }

        LOG.log(LOG.LEVEL.WARN, "CallUtil.getCallName() Unsupported targetId=$targetId")
        return ""
    }

    /**
     * Only the group call slot is read. The message is returned only at status ordinal 2; a null
     * session or any other status gives "".
     */
    fun getOngoingCallMessage(): String {
        val callSession = GroupCallManager.groupCallSession
        val status = callSession?.status
        when (status) {
            null -> { }
            else -> return if (status.ordinal == 2) {
                XLT.get(671)
            } else {
                ""
            }
        }
        return ""
    }

    /**
     * Returns null when the context is not an Activity or no fragment is tagged with
     * ChatLiveFragment's simple class name.
     */
    fun findChatLiveFragment(context: Context): ChatLiveFragment? {
        return (context as? Activity)?.fragmentManager?.findFragmentByTag(ChatLiveFragment::class.java.simpleName) as? ChatLiveFragment
    }
}
