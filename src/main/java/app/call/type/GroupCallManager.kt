/*
 * A process-wide holder of group call, free call and chat live sessions. Sessions are kept in a
 * map keyed by targetId, and groupIdByUser maps call URL ids to the group ids they joined. Server
 * operations reach handle after the init block registers the object, and they end the session
 * stored under the operation's param1. fetchGroupCall runs a background job that queries the call
 * service, updates GroupCallTypeStore and posts the result on the default EventBus.
 */
package app.call.type

import org.greenrobot.eventbus.EventBus
import android.content.Context
import app.core.AppRuntime
import app.job.JobExecutor
import app.job.JobPolicy
import app.job.ResultJob
import app.notify.handler.OperationHandler
import app.notify.handler.OperationHandlerRegistry
import app.prefs.PrefKeys
import app.rpc.result.Operation
import app.util.ResultCallback
import app.util.StringUtil
import app.video.source.VideoConfig
import com.linecorp.andromeda.core.UniverseCore
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.ChatLiveSession
import com.linecorp.linelite.app.module.voip.FreeCallSession
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.ui.android.liteHash

object GroupCallManager : OperationHandler {

    /**
     * Last GroupCallSession passed to putSession; startUrlGroupCall works on it.
     */
    var groupCallSession: GroupCallSession? = null
        private set
    var freeCallSession: FreeCallSession? = null
    var chatLiveSession: ChatLiveSession? = null
        private set

    /**
     * Keys are call URL ids and values are group ids; written by startUrlGroupCall.
     */
    var groupIdByUser = HashMap<String, String>()
    var userByGroupId = HashMap<String, String>()
    private var sessionsById = HashMap<String, GroupCallMarker>()
    // Callers that register a session themselves reach the same map as sessions.
    val sessions: HashMap<String, GroupCallMarker> get() = sessionsById

    var currentGroupId = ""
    /**
     * Despite its name, this is the default EventBus; posted events go to its subscribers.
     */
    val logger = EventBus.getDefault()
    private val taskExecutor = JobExecutor()

    /**
     * Runs on first access to the object, so operations reach handle only once something has
     * touched GroupCallManager.
     */
    init {
        OperationHandlerRegistry.instance.addGlobalHandler(this)
    }

    /**
     * Reverse lookup by linear scan. If several URL ids map to the same group, the key returned
     * depends on HashMap iteration order.
     */
    fun findUserByGroupId(groupId: String): String? {
        for (entry in groupIdByUser.entries) {
            if (entry.value == groupId) {
                return entry.key
            }
        }
        return null
    }

    fun getSession(targetId: String): GroupCallMarker? = sessionsById[targetId]

    /** The group id joined through the given call URL id, or null before that call started. */
    fun getGroupIdByUser(userId: String): String? = groupIdByUser[userId]

    /**
     * The preview session, kept under its URL id, becomes the session of groupId once the URL
     * was joined: the URL id maps to groupId, the session is stored under groupId and joins, and
     * URL_GROUPCALL_STARTED tells the screen to swap the preview for the call.
     */
    fun startUrlGroupCall(groupId: String) {
        // Without a current group call session the call is ignored.
        val session = groupCallSession ?: return
        val urlId = session.targetId
        groupIdByUser[urlId] = groupId
        // The entry is removed before targetId changes, because putSession files by targetId and
        // would otherwise leave the session under the URL id as well.
        sessionsById.remove(urlId)
        session.targetId = groupId
        putSession(session)
        // The status is set before joinCall so the join starts from READY_FOR_JOIN.
        session.setStatus(GroupCallStatus.READY_FOR_JOIN)
        session.joinCall()
        logger.post(CallEvent.URL_GROUPCALL_STARTED)
    }

    fun init(context: Context) {
        // Uses the application context so no Activity is held; the hardware codec choice comes
        // from the saved preference.
        UniverseCore.instance.initialize(
            context.applicationContext,
            null,
            VideoConfig(null, null, null, PrefKeys.callUseHwCodec.get())
        )
    }

    fun containsGroup(groupId: String): Boolean {
        val msg = "XXX this=${this.liteHash()} $groupIdByUser"
        LOG.d("GroupCallManager", msg)
        // Matches values, not keys, so this is a linear scan of the map.
        return groupIdByUser.containsValue(groupId)
    }

    fun fetchGroupCall(groupId: String, resultListener: ResultCallback = ResultCallback.NO_OP) {
        // The job name embeds groupId, e.g. "getGroupCall::g1". With the default NO_OP listener
        // the result is only seen through the posted event.
        taskExecutor.submitWith(GroupCallFetchTask(groupId, resultListener, "getGroupCall::$groupId"), JobPolicy.DEFAULT)
    }

    override fun handle(op: Operation) {
        // Dispatches on the operation type's ordinal; a null type or any other ordinal is ignored.
        // In each branch the stored session is ended only if it is a GroupCallSession or a
        // ChatLiveSession.
        when (op.type?.ordinal) {
            111, 17 -> {
                val groupId = op.param1
                (getSession(groupId) as? GroupCallSession)?.hangUpBySystem()
                (getSession(groupId) as? ChatLiveSession)?.terminateBySystem()
            }

            24, 117 -> {
                val groupId = op.param1
                val recipients = StringUtil.splitRecords(op.param3)
                // For these types the session ends only when the own auth mid is among the records
                // split from param3.
                recipients.firstOrNull { it == AppRuntime.lineAccountInfo.getAuthMid() }?.let {
                    (getSession(groupId) as? GroupCallSession)?.hangUpBySystem()
                    (getSession(groupId) as? ChatLiveSession)?.terminateBySystem()
                }
            }

            28 -> {
                val roomId = op.param1
                (getSession(roomId) as? GroupCallSession)?.hangUpBySystem()
                (getSession(roomId) as? ChatLiveSession)?.terminateBySystem()
            }
        }
    }

    fun putSession(g: GroupCallSession) {
        // Also becomes groupCallSession, and replaces any session already stored under the same
        // targetId.
        sessionsById.put(g.targetId, g.also { groupCallSession = it })
    }

    /** Like putSession for a chat live: it becomes chatLiveSession and replaces any session under its targetId. */
    fun putSession(s: ChatLiveSession) {
        sessionsById.put(s.targetId, s.also { chatLiveSession = it })
    }

    /**
     * Runs on taskExecutor, and its return value becomes the job's result.
     */
    private class GroupCallFetchTask(
        private val groupId: String,
        resultListener: ResultCallback,
        name: String
    ) : ResultJob(name, resultListener) {

        override fun compute(): Any {
            val gc = AppRuntime.thriftClientFactory.getCallClient().getGroupCall(groupId)
            // An active call records its media mode for groupId; an inactive one drops the stored
            // type, so readers of GroupCallTypeStore see only live calls.
            if (gc.isActive) {
                GroupCallTypeStore.getInstance().setType(groupId, gc.mediaMode)
            } else {
                GroupCallTypeStore.getInstance().store.remove(groupId)
            }
            // Posted whether or not the call is active.
            logger.post(GroupCallHolder(gc, groupId))
            return gc
        }
    }
}
