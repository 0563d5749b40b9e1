/*
 * Runs one group voice or video call on top of a media session delegate. The constructor creates
 * and registers that session, and joinCall fetches a call route on a background thread and
 * connects to it. From then on, callbacks from the media library change the status, run a
 * one-second calling timer and keep a four-slot participant list up to date. Status values and
 * CallEvent values are posted on the shared EventBus for screens to watch. UI actions such as mic,
 * speaker, camera and video toggles call the delegate directly and then post an event. joinCall
 * only goes ahead while status is READY_FOR_JOIN.
 */
package com.linecorp.linelite.app.module.voip

import org.greenrobot.eventbus.ThreadMode

import app.call.type.GroupCallManager
import app.call.type.GroupCallMarker
import app.call.type.GroupCallUser
import app.call.type.HerschelDelegate
import app.call.type.SessionFactory
import app.call.type.UserListHolder
import app.legy.LegyRequest
import app.job.JobExecutor
import app.job.NamedJob
import app.core.AppRuntime
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSetting
import app.chat.api.logGroupCallSession

import com.linecorp.andromeda.Andromeda
import com.linecorp.andromeda.GroupAndromeda
import com.linecorp.andromeda.VideoControl
import com.linecorp.andromeda.audio.AudioRoute
import com.linecorp.andromeda.core.UniverseCore
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.andromeda.core.session.constant.VideoResolution
import com.linecorp.andromeda.video.source.CameraVideoSource
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.liteHash
import com.linecorp.linelite.ui.android.runInBackground
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.runSafely
import com.linecorp.linelite.ui.android.notification.AndromedaCallService

import app.andromeda.MediaGroupSession
import app.call.HerschelSession

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.rpc.result.ErrorCode
import app.rpc.result.ErrorInfo
import app.rpc.result.MediaMode

import java.util.Calendar
import java.util.Collections
import java.util.Timer
import java.util.TimerTask

class GroupCallSession(targetId: String, callType: CallType, eventBus: EventBus, status: GroupCallStatus) : MediaGroupSession.FeatureShareListener(), GroupCallMarker {
    lateinit var mediaSession: HerschelDelegate
    // The screens name the same media session herschel.
    val herschel: HerschelDelegate get() = mediaSession
    var targetId: String = ""
        internal set
    /**
     * This is declared before the init block, so it is already assigned when init calls setStatus,
     * which posts on it.
     */
    var eventBus: EventBus = eventBus
        internal set
    var duration: Int = 0
        internal set
    /**
     * Set only when the session reaches the released state. It stays null for the whole live call.
     */
    var terminationCode: CallTerminationCode? = null
        internal set
    /**
     * Holds whatever joinCall caught while getting a route or connecting; status is then
     * EXCEPTION.
     */
    var exception: Throwable? = null
        internal set
    private var callType: CallType = callType
    /**
     * At most one timer is kept: each new one is created only after cancelCallingTimer has cleared
     * the last.
     */
    internal var callingTimer: Timer? = null
    var status: GroupCallStatus = GroupCallStatus.UNKNOWN
        private set
    /**
     * Lets startLocalPreview resume video only on its first call for this session object.
     */
    internal var needsVideoStart = true
    internal val taskQueue = JobExecutor()
    /**
     * Once the first update fills it, it always has exactly four entries. Each entry is CALLING
     * with a mid, DISCONNECTING with a mid, or EMPTY with a null mid.
     */
    internal var userSlots = mutableListOf<GroupCallUser>()
    /**
     * The member ids seen on the last update while ONGOING. joinedUsers and leftUsers are diffs
     * against this list.
     */
    internal var previousUsers: List<String> = listOf()
    /**
     * Both sets only grow within this class: each update adds to them and nothing here removes
     * from them.
     */
    var joinedUsers: MutableSet<String> = mutableSetOf()
    var leftUsers: MutableSet<String> = mutableSetOf()

    val isMicMuted: Boolean
        get() = mediaSession.isMicMuted()

    /**
     * True when the delegate reports paused, or when videoEnabled is set, which the
     * camera-open-failure handler does.
     */
    val isVideoPaused: Boolean
        get() = mediaSession.paused || mediaSession.videoEnabled

    init {
        this.targetId = targetId
        // Posts the starting status on the bus straight away, before the media session exists.
        this.setStatus(status)
        // Creates the Herschel session under the core's lock
        val universeCore = UniverseCore.instance
        // The lock on the core instance keeps nextRequestId and the manager read together while
        // other code may be using the same core.
        val herschel = synchronized(universeCore) { HerschelSession(universeCore.nextRequestId(), universeCore.manager) }
        mediaSession = HerschelDelegate(herschel)
        // From here on, session events reach the @Subscribe overrides of this object.
        mediaSession.delegate.registerListener(this)
    }

    fun startLocalPreview(avSurface: AndromedaTextureView) {
        // An existing source is kept, so calling this again, for example after switchCamera, does
        // not replace the chosen camera.
        if (mediaSession.getVideoSource() == null) {
            // The front camera is preferred. If neither camera is available, no source is set, but
            // the local sink is still attached below.
            pickCameraType()?.let { cameraType ->
                mediaSession.delegate.setVideoSource(CameraVideoSource(cameraType))
                // Each place that installs a camera source resets this flag to false, so
                // isVideoPaused then depends only on the delegate's paused state.
                mediaSession.videoEnabled = false
            }
        }
        mediaSession.delegate.setLocalSink(avSurface.renderView)
        if (needsVideoStart) {
            needsVideoStart = false
            // Video is resumed only on the first preview. Later previews just re-attach the sink
            // and leave the pause state alone.
            mediaSession.resumeVideo()
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun audioRouteEvent(audioRoute: AudioRoute) {
        logGroupCallSession("audioRouteEvent audioRoute=$audioRoute")
        fireCallEvent(CallEvent.SPEAKER_CHANGED)
    }

    fun showRemoteVideo(remoteUid: String, avSurface: AndromedaTextureView, isRegister: Boolean) {
        mediaSession.delegate.attachVideoSink(remoteUid, avSurface.renderView)
        if (isRegister) {
            // Sends a set with one entry, the QVGA resolution for this user only. Other users'
            // entries are not included in this update.
            mediaSession.updateFeatureSet(Collections.unmodifiableSet(HashMap<String, VideoResolution?>().apply {
                put(remoteUid, VideoResolution.QVGA)
            }.entries.mapTo(HashSet()) { GroupAndromeda.UserResolution(it.key, it.value) }))
        }
    }

    fun stopRemoteVideo(remoteUid: String, avSurface: AndromedaTextureView) {
        mediaSession.delegate.detachVideoSink(remoteUid, avSurface.renderView)
        // The same one-entry set as in showRemoteVideo, but with a null resolution for the user
        // whose sink was just detached.
        mediaSession.updateFeatureSet(Collections.unmodifiableSet(HashMap<String, VideoResolution?>().apply {
            put(remoteUid, null)
        }.entries.mapTo(HashSet()) { GroupAndromeda.UserResolution(it.key, it.value) }))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun callSessionEvent(sessionInfo: Andromeda.CallSessionInfo) {
        logGroupCallSession("CallSessionEvent=" + sessionInfo + " [" + sessionInfo.state + "]")

        // Session states by ordinal: ready, request, connecting, connected, disconnected, released
        when (sessionInfo.state.ordinal) {
            0 -> logGroupCallSession("onReady()")
            1 -> logGroupCallSession("onRequest()")
            2 -> {
                logGroupCallSession("onConnecting()")
                // Reaching connecting is what makes joinCall allowed, because it checks for
                // READY_FOR_JOIN.
                setStatus(GroupCallStatus.READY_FOR_JOIN)
                AndromedaCallService.CallServiceHelper.showCallNotificationForTarget(this.targetId)
            }
            3 -> {
                logGroupCallSession("onConnected()")
                this.setStatus(GroupCallStatus.ONGOING)
                // Cancelling first means a repeated connected event replaces the one-second timer
                // rather than running two of them.
                this.cancelCallingTimer()
                this.callingTimer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        // Runs once per second on the Timer's own thread, so duration follows the
                        // session while the call is live.
                        duration = mediaSession.getDuration()
                        // The status text is built inside runSafely, so an error while building it
                        // does not stop the CALLING_TIMER event below.
                        runSafely {
                            val m = GroupCallManager
                            val s = mediaSession.run {
                                buildString {
                                    append(getType().name)
                                    append(", Active=")
                                    append(isActive())
                                    append(" duration=")
                                    append(getDuration())
                                    append('\n')
                                    append("State=")
                                    append(state.name)
                                    append(", E2EE=")
                                    // Prints null when the connection info is not a ConnectionBase
                                    // or carries no connection info.
                                    append((delegate.getConnInfo() as? app.connection.ConnectionBase)?.getConnectionInfo()?.enableE2ee)
                                    append(", mediaType=")
                                    append(getMediaType())
                                    append('\n')
                                    append("SpeakerMode=")
                                    append(isSpeakerphoneOn())
                                    append(", MicMute=")
                                    append(isMicMuted())
                                    append('\n')
                                    append("users=")
                                    append(getUserCount())
                                    append(" / ")
                                    append(getCapacity())
                                    append('\n')

                                    getUsers().forEach { user ->
                                        append("-- ")
                                        append(ContactUtil.getUserNameOrUnknown(user.getId()))
                                        append(" video::available=")
                                        append(user.getVideoState())
                                        append(", state=")
                                        append(user.getState())
                                        append('\n')
                                    }
                                    append("-------------------------------------")
                                    append('\n')
                                    append("MyVideo : Paused=")
                                    append(paused)
                                    append(", Started=")
                                    append(isVideoRunning())
                                    append('\n')
                                    getVideoSource().let { source ->
                                        if (source == null) {
                                            append("MyVideoSource=null")
                                            append('\n')
                                        } else {
                                            append("MyVideoSource=")
                                                    .append(source.target.name)
                                                    .append(", rotation=").append(source.orientation)
                                            append('\n')
                                        }
                                    }

                                }
                            }

                            // The whole multi-line text is stored in
                            // GroupCallManager.currentGroupId on every tick.
                            m.currentGroupId = s
                        }

                        this@GroupCallSession.fireCallEvent(CallEvent.CALLING_TIMER)
                    }
                }
                // The first run time is now and the period is 1000 ms, so the first tick fires at
                // once and then once a second.
                this.callingTimer!!.scheduleAtFixedRate(task, Calendar.getInstance().time, 1000)

                AndromedaCallService.CallServiceHelper.showCallNotificationForTarget(this.targetId)
            }
            4 -> {
                // Disconnect does not change status. Status moves on only at the released state or
                // through hangUp.
                logGroupCallSession("onDisconnected() " + "callDuration=" + mediaSession.getDuration())
                duration = mediaSession.getDuration()
                this.cancelCallingTimer()
                AndromedaCallService.CallServiceHelper.stopServiceFromApp()
            }
            5 -> {
                logGroupCallSession("onReleased() termCode=" + sessionInfo.terminationCode?.name + ", callDuration=" + duration + ", analytics=" + sessionInfo.analytics)

                // Released is the last state: the termination code and final duration are
                // recorded, the timer and service are stopped, and status becomes COMPLETE.
                terminationCode = sessionInfo.terminationCode
                duration = mediaSession.getDuration()
                this.cancelCallingTimer()

                AndromedaCallService.CallServiceHelper.stopServiceFromApp()
                // Extra info is added to the analytics before their compressed form is read below.
                sessionInfo.analytics?.addAlternativeInfo("{\"apt\":\"ll\"}")
                this.setStatus(GroupCallStatus.COMPLETE)

                // When analytics or their compressed bytes are missing, nothing is sent.
                sessionInfo.analytics?.compressed?.let {
                    runInBackground {
                        // The compressed analytics go to "/vl/log" as an octet-stream body, on a
                        // background thread so this callback is not blocked.
                        val request = LegyRequest("/vl/log")
                        request.setBody("application/octet-stream", it)
                        AppRuntime.legyClient.send(request)
                    }
                }
            }
        }
    }

    fun pickCameraType(): CameraVideoSource.CameraType? {
        return when {
            // Front is checked first, so the back camera is picked only when no front camera is
            // available.
            isFrontCameraAvailable() -> CameraVideoSource.CameraType.FRONT
            isBackCameraAvailable() -> CameraVideoSource.CameraType.BACK
            else -> null
        }
    }

    fun findUser(mid: String): GroupAndromeda.User? {
        // Matches on the id of each user the session currently lists, and returns null when no
        // user has that id.
        return mediaSession.getUsers().find { it.getId() == mid }
    }

    fun isBackCameraAvailable(): Boolean {
        return CameraVideoSource.CameraType.BACK.isAvailable()
    }

    fun isFrontCameraAvailable(): Boolean {
        return CameraVideoSource.CameraType.FRONT.isAvailable()
    }


    fun getCallType(): CallType {
        // While waiting to join, the type asked for at construction is used. After that, the
        // session's real media type decides.
        return when (status) {
            GroupCallStatus.READY_FOR_JOIN ->  callType
            else -> when (mediaSession.getMediaType()) {
                // Only AUDIO_VIDEO counts as video. Every other media type is reported as AUDIO.
                MediaType.AUDIO_VIDEO -> CallType.VIDEO
                else -> CallType.AUDIO
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun firstFrameEvent(firstFrameEvent: VideoControl.Group.FirstFrameEvent) {
        logGroupCallSession("@@@ firstFrameEvent() " + firstFrameEvent.userId + " " + firstFrameEvent.target)
        // A first frame from anyone refreshes the slot list, so a tile can update once its video
        // arrives.
        requestUpdateCallingUsers()
    }

    fun hangUp() {
        mediaSession.terminate(CallTerminationCode.THIS)
        // Status is set to COMPLETE right away, without waiting for the released event. joinCall's
        // second check uses this to skip connecting if a route comes back later.
        this.setStatus(GroupCallStatus.COMPLETE)
    }

    fun hangUpBySystem() {
        // Status is left unchanged here, so it changes only once the session reports released.
        mediaSession.terminate(CallTerminationCode.THIS_BY_SYSTEM)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun mediaTypeEvent(mediaType: MediaType) {
        logGroupCallSession("mediaTypeEvent mediaType=$mediaType")

        // Ordinal 0 maps to audio and 1 to video. Any other ordinal posts nothing.
        when (mediaType.ordinal) {
            0 -> fireCallEvent(CallEvent.SWITCH_TO_AUDIO_CALL)
            1 -> fireCallEvent(CallEvent.SWITCH_TO_VIDEO_CALL)
        }
    }

    internal fun fireCallEvent(callEvent: CallEvent) {
        // The timer sends CALLING_TIMER every second, so it is the one event left out of the log.
        if (CallEvent.CALLING_TIMER != callEvent) {
            logGroupCallSession("CallEvent." + callEvent.name)
        }
        eventBus.post(callEvent)
    }

    internal fun requestUpdateCallingUsers() {
        // Each trigger only submits a job. The slot work and the bus post happen later on
        // taskQueue, which onUserChangeClicked also uses for its slot change.
        taskQueue.submit(object : NamedJob("requestUpdateCallingUsers") {
            override fun run() {
                val currentMids = mediaSession.getUsers()
                        .map { it.getId() }
                // Join and leave tracking runs only while ONGOING. The first such pass fills
                // previousUsers with the current members, so they are not all counted as joined.
                // Example: previous [a, b] and current [b, c] add c to joinedUsers and a to
                // leftUsers.
                if (GroupCallStatus.ONGOING == status) {
                    if (previousUsers.isEmpty()) {
                        previousUsers = currentMids
                    }
                    val previousMids = previousUsers.toMutableList()
                    joinedUsers.addAll(currentMids.filter { !previousMids.contains(it) })
                    leftUsers.addAll(previousMids.filter { !currentMids.contains(it) })
                    previousUsers = currentMids
                }

                // First fill: up to four current members become CALLING, and the rest are padded
                // with EMPTY. Example: members [a, b] give slots [a, b, EMPTY, EMPTY].
                if (userSlots.isEmpty()) {
                    userSlots.addAll(currentMids.take(4).map { GroupCallUser(it, LiteGroupCallUserUiStatus.CALLING) })

                    while (userSlots.size < 4) {
                        userSlots.add(GroupCallUser(null, LiteGroupCallUserUiStatus.EMPTY))
                    }
                } else {
                    for (callingUser in userSlots) {
                        val mid = callingUser.mid
                        when (callingUser.status) {
                            LiteGroupCallUserUiStatus.CALLING -> {
                                // A CALLING user missing from the session is not dropped at once.
                                // The slot becomes DISCONNECTING, stamped with the current time in
                                // sortKey, and a recheck is queued 1400 ms later.
                                val foundUser = currentMids.find { it == mid }
                                if (foundUser == null) {
                                    // Keep the slot for a while before freeing it
                                    callingUser.status = (LiteGroupCallUserUiStatus.DISCONNECTING)
                                    callingUser.sortKey = System.currentTimeMillis()
                                    LOG.log(LOG.LEVEL.DEBUG, "XXX [LINELITE-1162] REQ DISCONNECT DELAYED " + ContactUtil.getUserNameOrUnknown(callingUser.mid))
                                    // The delayed recheck runs this whole method again, and that
                                    // is where the DISCONNECTING branch frees the slot.
                                    runOnUiThreadDelayed(1400) {
                                        LOG.log(LOG.LEVEL.DEBUG, "XXX [LINELITE-1162] RES DISCONNECT DELAYED " + ContactUtil.getUserNameOrUnknown(callingUser.mid))
                                        requestUpdateCallingUsers()
                                    }
                                }
                            }
                            LiteGroupCallUserUiStatus.DISCONNECTING -> {
                                val foundUser = currentMids.find { it == mid }
                                // A user who comes back within the grace period gets their slot
                                // back as CALLING.
                                if (foundUser != null) {
                                    callingUser.status = (LiteGroupCallUserUiStatus.CALLING)
                                } else if (System.currentTimeMillis() - callingUser.sortKey > 1400) {
                                    callingUser.mid = null
                                    callingUser.status = (LiteGroupCallUserUiStatus.EMPTY)
                                }
                            }
                            else -> {}
                        }

                    }

                    // New members are placed only when at least one slot is EMPTY. Members beyond
                    // the free slots stay unplaced until a slot frees up.
                    val emptySlotUser = userSlots.find { it.status == LiteGroupCallUserUiStatus.EMPTY }
                    if (emptySlotUser != null) {
                        // DISCONNECTING slots keep their mid, so a user in the grace period is
                        // counted as present and never placed in a second slot.
                        val currentlyIn = userSlots.filter { it.mid != null }.map { it.mid }
                        val newJoined = currentMids.filter { !currentlyIn.contains(it) }
                        val remains = newJoined.toMutableList()

                        // Newcomers fill EMPTY slots in slot order and member order. Example:
                        // slots [a, b-DISCONNECTING, EMPTY, EMPTY] with members [a, c, d] put c in
                        // slot 2 and d in slot 3.
                        userSlots.forEach {
                            when (it.status) {
                                LiteGroupCallUserUiStatus.CALLING -> {}// SKIP. NOT AVAILABLE
                                LiteGroupCallUserUiStatus.EMPTY -> {
                                    if (remains.isNotEmpty()) {
                                        it.mid = remains.removeAt(0)
                                        it.status = LiteGroupCallUserUiStatus.CALLING
                                    }
                                }
                                LiteGroupCallUserUiStatus.DISCONNECTING -> {}// SKIP. NOT AVAILABLE
                            }
                        }
                    }
                }

                LOG.log(LOG.LEVEL.DEBUG, "XXX [LINELITE-1162] GroupCallUserEvent() " + userSlots.map { "[" + ContactUtil.getUserNameOrUnknown(it.mid) + " " + it.status + "]" }.joinToString())
                // The same userSlots list is posted after every update, whether or not anything
                // changed.
                eventBus.post(UserListHolder(userSlots))
            }
        })
    }

    internal fun setStatus(status: GroupCallStatus) {
        // Status is assigned before the post, so a subscriber that reads status back sees the new
        // value.
        this.status = status
        eventBus.post(status)
        LOG.debugFormat("GroupCallSession", "status=" + status.name + " " + this.status.liteHash())
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun pauseEvent(pauseEvent: VideoControl.Group.PauseEvent) {
        logGroupCallSession("@@@ pauseEvent() id=" + pauseEvent.userId + " target=" + pauseEvent.target + " isPause=" + pauseEvent.paused)
        // Ordinal 0 is treated as this device's own video and 1 as a remote user's video. Other
        // targets are ignored.
        when (pauseEvent.target.ordinal) {
            0 -> this.fireCallEvent(CallEvent.MY_VIDEO_PAUSE_CHANGED)
            1 -> requestUpdateCallingUsers()
        }
    }

    fun joinCall() {
        // A call on any other status only logs a warning. Nothing is retried.
        if (GroupCallStatus.READY_FOR_JOIN != this.status) {
            LOG.log(LOG.LEVEL.WARN, "GroupCallSession Status not ready. current=" + this@GroupCallSession.status.name)
            return
        }

        runInBackground {
            try {
                // A positive developer-setting delay is slept on the background thread first. An
                // interruption ends the sleep early and the join goes on.
                DevSetting.VOIP_ACQUIRE_CALL_ROUTE_DELAY.get().let {
                    if (it > 0L) {
                        LOG.log(LOG.LEVEL.DEBUG, "joinCall() acquireCallRoute() debug sleep=${it}ms")
                        try {
                            Thread.sleep(it)
                        } catch (ignored: InterruptedException) {}
                    }
                }
                val client = AppRuntime.thriftClientFactory.getCallClient()
                val mediaType = when (callType) {
                    CallType.AUDIO -> MediaMode.AUDIO
                    CallType.VIDEO -> MediaMode.VIDEO
                    else -> throw NoWhenBranchMatchedException()
                }
                // When this QA setting is on, the join fails on purpose with an ErrorInfo, which
                // goes through the same exception path as a real failure.
                if (DevSetting.QA_CONSTELLA.get()) {
                    throw ErrorInfo(ErrorCode.INCOMPATIBLE_APP_VERSION, TEST_ERROR_MESSAGE, null)
                }
                val info = client.acquireGroupCallRoute(targetId, mediaType, false, null)
                // If no user id is present, the !! throws and the call ends up in EXCEPTION like
                // any other failure.
                val userId = AppRuntime.lineAccountInfo.getUserId()!!
                val session = SessionFactory.buildSession(userId, this.targetId, mediaType, info)
                // Routing protocols by ordinal: standard, constella
                val protocol = info.proto?.let {
                    when (it.ordinal) {
                        0 -> "STANDARD"
                        1 -> "CONSTELLA"
                        else -> "UNKNOWN"
                    }
                } ?: "UNKNOWN"

                // Status is checked again after the network round trip, because hangUp may have
                // set COMPLETE meanwhile. In that case the route is not used and status stays
                // COMPLETE.
                if (this@GroupCallSession.status == GroupCallStatus.READY_FOR_JOIN) {
                    LOG.log(LOG.LEVEL.INFO, "GroupCall Protocol=$protocol")
                    mediaSession.delegate.connect(session)
                } else {
                    LOG.log(LOG.LEVEL.WARN, "ignore herschel.connect(). current status is NOT READY_FOR_JOIN")
                    this@GroupCallSession.setStatus(GroupCallStatus.COMPLETE)
                }
            } catch (t: Throwable) {
                // The cause is saved before the status post, so subscribers reacting to EXCEPTION
                // can read it.
                this@GroupCallSession.exception = t
                this@GroupCallSession.setStatus(GroupCallStatus.EXCEPTION)
            }
        }
    }

    fun cancelCallingTimer() {
        // Safe to call repeatedly: a null timer is skipped, and the field is always cleared.
        callingTimer?.cancel()
        callingTimer = null
    }

    fun switchCamera() {
        val cameraVideoSource = mediaSession.getVideoSource()
        // A non-camera source, or no source at all, is left alone and nothing is logged.
        if (cameraVideoSource is CameraVideoSource) {
            when {
                // Switching happens only when the other camera is available. Otherwise the current
                // source stays in place and the attempt is logged.
                CameraVideoSource.CameraType.FRONT == cameraVideoSource.getCameraType() && isBackCameraAvailable() -> {
                    mediaSession.delegate.setVideoSource(CameraVideoSource(CameraVideoSource.CameraType.BACK))
                    mediaSession.videoEnabled = false
                }
                CameraVideoSource.CameraType.BACK == cameraVideoSource.getCameraType() && isFrontCameraAvailable() -> {
                    mediaSession.delegate.setVideoSource(CameraVideoSource(CameraVideoSource.CameraType.FRONT))
                    mediaSession.videoEnabled = false
                }
                else -> logGroupCallSession("switchCam() not available. current=" + cameraVideoSource.toString())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun streamInfoEvent(streamInfoEvent: VideoControl.Group.StreamInfoEvent) {
        logGroupCallSession("@@@ streamInfoEvent() id=" + streamInfoEvent.userId + " target=" + streamInfoEvent.target + " streamInfo=" + streamInfoEvent.streamInfo)

    }

    fun toggleVideoPause() {
        // The delegate's current paused flag decides the direction, and MY_VIDEO_PAUSE_CHANGED is
        // posted either way.
        if (mediaSession.paused) {
            mediaSession.resumeVideo()
        } else {
            mediaSession.pauseVideo()
        }
        this.fireCallEvent(CallEvent.MY_VIDEO_PAUSE_CHANGED)
    }

    fun toggleMic() {
        // The new mute state is the opposite of what the delegate reports now, and MIC_CHANGED
        // follows.
        val shouldMute = !mediaSession.isMicMuted()
        mediaSession.delegate.setMicMuted(shouldMute)
        this.fireCallEvent(CallEvent.MIC_CHANGED)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun userEvent(event: GroupAndromeda.AllUsers) {
        logGroupCallSession("@@@ userEvent() " + event.users.size)
        // At most six users are logged, but the slot refresh uses the session's full user list.
        event.users.take(6).forEach {
            logGroupCallSession("@@@@@@ " + it.getId() + " " + it.getState().toString() + " " + ContactUtil.getUserNameOrUnknown(it.getId()))
        }
        requestUpdateCallingUsers()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun userStateEvent(event: GroupAndromeda.StateUsers) {
        logGroupCallSession("@@@ userStateEvent() " + event.users.size)
        event.users.forEach {
            logGroupCallSession("@@@@@@ " + it.getId() + " " + it.getState())
        }
        requestUpdateCallingUsers()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun userVideoStateEvent(event: GroupAndromeda.VideoStateUsers) {
        logGroupCallSession("@@@ userVideoStateEvent() " + buildString {
            event.users.forEachIndexed { index, user ->
                append(index).append(" :: ").append(user.getId()).append(" ").append(ContactUtil.getUserNameOrUnknown(user.getId())).append(" videoState=").append(user.getState())
                appendLine()
            }
        })
        // Once the call is COMPLETE, video state changes no longer trigger a slot refresh.
        when(GroupCallStatus.COMPLETE  == status) {
            true -> logGroupCallSession("[LINELITE-1234] SKIP update calling users")
            else -> requestUpdateCallingUsers()
        }
    }

    fun toggleSpeaker() {
        // The new speaker state is the opposite of what the delegate reports now, and
        // SPEAKER_CHANGED follows.
        mediaSession.delegate.setSpeakerphoneOn(!mediaSession.isSpeakerphoneOn())
        this.fireCallEvent(CallEvent.SPEAKER_CHANGED)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun videoDisconnectEvent(disconnectEvent: VideoControl.Group.VideoDisconnectEvent?) {
        // The event may be null, in which case the id, name and state in this log line are all
        // looked up with null.
        logGroupCallSession("@@@ videoDisconnectEvent() " + disconnectEvent?.userId + " " + ContactUtil.getUserNameOrUnknown(disconnectEvent?.userId) + " videoState=" + mediaSession.getUser(disconnectEvent?.userId)?.getState())
        requestUpdateCallingUsers()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun videoSessionEvent(videoSessionEvent: VideoControl.VideoSessionEvent) {
        // Only ordinal 3, released, does more than log: it posts VIDEO_RELEASED.
        when (videoSessionEvent.state.ordinal) {
            0 -> {
                logGroupCallSession("VideoSessionEvent.State.Ready")
            }
            1 -> {
                logGroupCallSession("VideoSessionEvent.State.Connected")
            }
            2 -> {
                logGroupCallSession("VideoSessionEvent.State.Disconnected")
            }
            3 -> {
                logGroupCallSession("VideoSessionEvent.State.Released termCode=" + videoSessionEvent.terminationCode)
                fireCallEvent(CallEvent.VIDEO_RELEASED)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun videoSourceEvent(videoSourceEvent: VideoControl.VideoSourceEvent) {
        when (videoSourceEvent.state.ordinal) {
            0 -> {
                logGroupCallSession("VideoSourceEvent.State.Opened source=" + videoSourceEvent.videoSource)
            }
            1 -> {
                logGroupCallSession("VideoSourceEvent.State.Closed source=" + videoSourceEvent.videoSource)
            }
            2 -> {
                logGroupCallSession("VideoSourceEvent.State.OpenFailed source=" + videoSourceEvent.videoSource)
                // On a failed camera open, video is paused and videoEnabled is set, so
                // isVideoPaused reads true. Screens are then told about the failure, and the slots
                // are refreshed.
                mediaSession.delegate.pauseVideo()
                mediaSession.videoEnabled = true
                fireCallEvent(CallEvent.MY_VIDEO_OPEN_FAILED)
                requestUpdateCallingUsers()
            }
        }
    }

    /**
     * Shows newMid in the slot at index in place of oldMid, then posts the slot list as an update
     * does. Nothing changes when that slot no longer holds oldMid.
     */
    fun onUserChangeClicked(index: Int, oldMid: String, newMid: String) {
        // Runs on taskQueue, so the swap is not interleaved with a slot update job.
        taskQueue.submit(object : NamedJob("onUserChangeClicked") {
            override fun run() {
                // An index outside the four slots, or a call before the first fill, returns
                // quietly without posting anything.
                val slot = userSlots.getOrNull(index) ?: return
                if (slot.mid != oldMid) {
                    return
                }
                slot.mid = newMid
                // The swapped-in user is shown as CALLING at once. A later update frees the slot
                // through the DISCONNECTING path if that user is not in the session.
                slot.status = LiteGroupCallUserUiStatus.CALLING
                eventBus.post(UserListHolder(userSlots))
            }
        })
    }
}

/**
 * Used only as the message of the error thrown when the QA setting is on.
 */
private const val TEST_ERROR_MESSAGE = "QA_CONSTELLA_TEST"
