/*
 * Runs one free call on a Hubble engine, which either constructor wraps and subscribes this
 * session to, so the engine's state and media callbacks arrive in the override methods below. A
 * sending session starts in READY_FOR_SEND, and startCall fetches a call route from the call
 * client on a background thread before connecting. A receiving session starts in READY_FOR_RECEIVE
 * and connects at once, using the preferences JSON it was given. Engine states then move status
 * through OUTGOING or INCOMING, ONGOING and COMPLETE, and every status change is posted on the
 * shared eventBus. UI-facing CallEvents go out through postEvent, and while the call is connected
 * a one-second timer keeps callDuration and the debug text current.
 */
package com.linecorp.linelite.app.module.voip

import org.greenrobot.eventbus.ThreadMode
import app.rpc.result.PlanetKind
import app.rpc.result.CallType2 as ThriftCallType
import app.legy.LegyRequest
import app.core.client.module.base.voip.FreeCallManager
import app.call.type.GroupCallMarker
import app.call.type.HubbleDelegate
import app.core.AppRuntime
import app.server.config.ServerConfigLimits
import app.chat.tabs.DevSetting
import app.crypto.E2eeManager as E2EEService
import app.chat.api.logFreeCallSession
import app.core.media.Universe
import app.connection.CallBuilder
import com.linecorp.andromeda.Andromeda
import com.linecorp.andromeda.Andromeda.CallSessionInfo
import com.linecorp.andromeda.Hubble
import com.linecorp.andromeda.VideoControl
import com.linecorp.andromeda.VideoControl.Personal.Event.Target.PEER_STREAM
import com.linecorp.andromeda.VideoControl.Personal.Event.Target.MY_STREAM as PERSONAL_STREAM
import com.linecorp.andromeda.VideoControl.VideoSessionEvent
import com.linecorp.andromeda.VideoControl.VideoSourceEvent
import com.linecorp.andromeda.audio.AudioRoute
import com.linecorp.andromeda.core.session.constant.CallKind
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode
import com.linecorp.andromeda.video.source.CameraVideoSource
import com.linecorp.andromeda.video.source.CameraVideoSource.CameraType
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent.CALLING_TIMER
import com.linecorp.linelite.app.module.voip.CallEvent.MY_VIDEO_OPENED
import com.linecorp.linelite.app.module.voip.CallEvent.MY_VIDEO_OPEN_FAILED
import com.linecorp.linelite.app.module.voip.CallEvent.MY_VIDEO_PAUSE_CHANGED
import com.linecorp.linelite.app.module.voip.CallEvent.MY_VIDEO_STREAM_INFO_CHANGED
import com.linecorp.linelite.app.module.voip.CallEvent.PEER_VIDEO_PAUSE_CHANGED
import com.linecorp.linelite.app.module.voip.CallEvent.PEER_VIDEO_STREAM_INFO_CHANGED
import com.linecorp.linelite.app.module.voip.CallEvent.SPEAKER_CHANGED
import com.linecorp.linelite.app.module.voip.CallEvent.SWITCH_TO_AUDIO_CALL
import com.linecorp.linelite.app.module.voip.CallEvent.SWITCH_TO_VIDEO_CALL
import com.linecorp.linelite.app.module.voip.CallEvent.VIDEO_RELEASED
import com.linecorp.linelite.app.module.voip.FreeCallStatus.COMPLETE
import com.linecorp.linelite.app.module.voip.FreeCallStatus.EXCEPTION
import com.linecorp.linelite.app.module.voip.FreeCallStatus.INCOMING
import com.linecorp.linelite.app.module.voip.FreeCallStatus.ONGOING
import com.linecorp.linelite.app.module.voip.FreeCallStatus.OUTGOING
import com.linecorp.linelite.app.module.voip.FreeCallStatus.READY_FOR_RECEIVE
import com.linecorp.linelite.app.module.voip.FreeCallStatus.READY_FOR_SEND
import com.linecorp.linelite.app.module.voip.FreeCallStatus.UNKNOWN
import com.linecorp.linelite.ui.android.notification.AndromedaCallService
import com.linecorp.linelite.ui.android.runInBackground
import com.linecorp.linelite.ui.android.runSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.util.Calendar
import java.util.Hashtable
import java.util.Timer
import java.util.TimerTask

/**
 * As a Hubble.HubbleEventListener, every override below is an engine callback, and createHubble
 * attaches this object as that listener.
 */
class FreeCallSession : Hubble.HubbleEventListener, GroupCallMarker {
    var targetId: String
        private set
    var callType: CallType
        private set
    var eventBus: EventBus
        private set
    var callDuration = 0
        private set
    var terminationCode: CallTerminationCode? = null
        private set
    var videoTerminationCode: VideoTerminationCode? = null
        private set
    var exception: Throwable? = null
        private set
    var callFlag = false
    /**
     * Only the receiving constructor assigns this, so reading it in a sending session throws.
     * startCall reads it only in READY_FOR_RECEIVE, a status that only that constructor sets.
     */
    lateinit var receivePrefJson: JSONObject
        private set

    lateinit var hubble: HubbleDelegate
        private set
    /**
     * The setter posts each assigned value, even a repeat of the current one, so subscribers see
     * every transition. eventBus must therefore be set first, which is why both constructors
     * assign it before status.
     */
    var status: FreeCallStatus = UNKNOWN
        private set(value) {
            field = value
            eventBus.post(value)
            LOG.debugFormat(TAG, "status=${value.name}")
        }
    /**
     * Exists only from a CONNECTED event until the next cancelCallingTimer call. Each CONNECTED
     * replaces it with a new Timer.
     */
    private var callingTimer: Timer? = null


    /**
     * Builds an outgoing session. The READY_FOR_SEND post happens before createHubble runs, so it
     * precedes any engine callback.
     */
    constructor(_targetId: String, _sendCallType: CallType, _eventBus: EventBus) : super() {
        targetId = _targetId
        callType = _sendCallType
        eventBus = _eventBus
        status =
            READY_FOR_SEND
        createHubble()
    }

    /**
     * Builds an incoming session from the peer's call preferences. Every connection parameter
     * startCall uses for an incoming call is read from _receivePref.
     */
    constructor(_targetId: String, _receiveCallType: CallType, _receivePref: JSONObject, _eventBus: EventBus) : super() {
        targetId = _targetId
        callType = _receiveCallType
        receivePrefJson =
            _receivePref
        eventBus = _eventBus
        status =
            READY_FOR_RECEIVE
        createHubble()
    }

    /**
     * Both constructors call this last, so hubble is always set before any other method reads it.
     */
    fun createHubble() {
        hubble = HubbleDelegate(
            Universe.createHubble()
        )
        hubble.delegate.addListener(this)
    }

    /**
     * A session that is created but not yet started already counts as in progress. COMPLETE,
     * EXCEPTION and UNKNOWN do not.
     */
    fun isInProgress(): Boolean {
        return when (status) {
            READY_FOR_SEND, READY_FOR_RECEIVE, INCOMING, OUTGOING, ONGOING -> true
            else -> false
        }
    }

    fun isOngoing(): Boolean {
        return this.status === ONGOING
    }

    /**
     * An incoming call builds its parameters and connects on the caller's thread. An outgoing call
     * first needs a blocking route request, so it runs in the background. Any other status only
     * logs a warning.
     */
    fun startCall() {
        when (status) {
            READY_FOR_RECEIVE -> {
                // The "q" field selects the CallBuilder flow, and the flow decides which JSON keys
                // supply the session, group and room names below.
                val isLegyCall =
                    ("M" == receivePrefJson.optString("q"))
                val callBuilder =
                    CallBuilder(isLegyCall)

                // session config
                val userAgent =
                    String.format("%s\t%s\tAndroid OS\t;MA", AppRuntime.deviceInfoProvider.buildChannel, LineApplication.getVersionName())
                callBuilder.param.userAgent = (userAgent)

                callBuilder.sessionConfig.mid = AppRuntime.lineAccountInfo.mid
                callBuilder.param.targetMid = targetId
                callBuilder.param.mediaType = callType.mediaType
                // optString and optInt return defaults for missing keys instead of throwing, so
                // absent token, address or port fields produce default values here rather than an
                // exception.
                callBuilder.sessionConfig.token = (receivePrefJson.optString("n"))
                callBuilder.sessionConfig.address = (receivePrefJson.optString("h"))
                callBuilder.sessionConfig.udpPort = (receivePrefJson.optInt("p"))
                callBuilder.sessionConfig.tcpPort = (receivePrefJson.optInt("vp"))
                callBuilder.param.isOutgoing = false


                // peer video
                val videoSourceType = receivePrefJson.optString("vs")
                callBuilder.param.videoSourceType = (videoSourceType)

                // The legy flow takes session, group and room from "vfz", "vtz" and "vc". The
                // other flow fixes the server domain and zone to one constant and takes the room
                // id from "vt".
                when {
                    isLegyCall -> {
                        callBuilder.setSessionName(receivePrefJson.optString("vfz"))
                        callBuilder.setGroupName(receivePrefJson.optString("vtz"))
                        callBuilder.setRoomId(receivePrefJson.optString("vc"))
                    }

                    else -> {
                        callBuilder.sessionConfig.serverDomain = "callserver.example"
                        callBuilder.sessionConfig.zone = "callserver.example"
                        callBuilder.param.serverDomain = "callserver.example"
                        callBuilder.setRoomId(receivePrefJson.optString("vt"))
                    }
                }
                val peerMid =
                    targetId
                // every operand is evaluated, as with a non-short-circuit "and"
                val isE2eeEnabled =
                    (ServerConfigLimits.settings.fetch("function.voip.e2ee") ?: false) and
                            E2EEService.getInstance().isE2eeEnabled() and
                            E2EEService.getInstance().loadKeyInfo(peerMid).isEnabled
                callBuilder.param.isE2eeEnabled = (isE2eeEnabled)

                // Status does not change here. It moves only when the engine reports CONNECTING
                // through callSessionEvent.
                hubble.connect(callBuilder.build())
                AndromedaCallService.CallServiceHelper.showCallNotification(targetId)
            }

            READY_FOR_SEND -> {
                // A Throwable from anywhere in this block, including the route request and
                // build(), is caught below and ends the session in EXCEPTION.
                runInBackground {
                    try {
                        // Developer delay in milliseconds, applied only when positive. An
                        // interrupt cuts the sleep short and the call continues.
                        var debugAcquireCallRouteDelay = DevSetting.VOIP_ACQUIRE_CALL_ROUTE_DELAY.get()
                        if (debugAcquireCallRouteDelay > 0) {
                            LOG.log(LOG.LEVEL.DEBUG, "sendCall() acquireCallRoute() debug sleep=${debugAcquireCallRouteDelay}ms")
                            try {
                                Thread.sleep(debugAcquireCallRouteDelay)
                            } catch (ignored: InterruptedException) {
                            }
                        }
                        // Only AUDIO_VIDEO asks for a video route; every other media type asks for
                        // audio.
                        val acquireType =
                            when (callType.mediaType) {
                                MediaType.AUDIO_VIDEO -> ThriftCallType.VIDEO
                                else -> ThriftCallType.AUDIO
                            }
                        // Hashtable rejects null keys and values. A null entry in the status map
                        // would therefore throw, land in the catch below and set EXCEPTION.
                        val params = Hashtable<String, String>()
                        val statusMap = Universe.getStatusMap()
                        if (statusMap != null) {
                            for ((key, value) in statusMap.entries) {
                                params.put(key, value)
                            }
                        }
                        val callRoute = AppRuntime.thriftClientFactory
                            .createCallClient()
                            .acquireCallRoute(targetId, acquireType, params)
                        // A PLANET flow type selects the same legy CallBuilder mode that the
                        // receiving side derives from "q".
                        val isLegyCall =
                            (callRoute.callFlowType == PlanetKind.PLANET)


                        val callBuilder = CallBuilder(isLegyCall)

                        // session config
                        val userAgent = String.format(
                            "%s\t%s\tAndroid OS\t;MA",
                            AppRuntime.deviceInfoProvider.buildChannel, LineApplication.getVersionName()
                        )
                        callBuilder.param.userAgent = userAgent
                        callBuilder.sessionConfig.mid = AppRuntime.lineAccountInfo.mid
                        callBuilder.param.targetMid = targetId
                        callBuilder.sessionConfig.token = callRoute.fromToken
                        callBuilder.param.mediaType = callType.mediaType
                        callBuilder.sessionConfig.address = callRoute.voipAddress
                        callBuilder.sessionConfig.udpPort = callRoute.voipUdpPort
                        callBuilder.sessionConfig.tcpPort = callRoute.voipTcpPort
                        callBuilder.param.isOutgoing = true

                        // call flow type
                        when {
                            isLegyCall -> {
                                callBuilder.setSessionName(callRoute.fromZone)
                                callBuilder.setGroupName(callRoute.toZone)
                                callBuilder.setRoomId(callRoute.commParam)
                            }

                            else -> {
                                // In the non-legy flow, the from and to zones each get the fixed
                                // domain suffix appended to become the session and group names,
                                // and the room id is the route's tunneling value.
                                val serverDomain = callRoute.fromZone
                                callBuilder.setSessionName(serverDomain + ".callserver.example")
                                callBuilder.setGroupName(callRoute.toZone + ".callserver.example")
                                callBuilder.setRoomId(callRoute.tunneling)
                            }
                        }

                        // fake call
                        callBuilder.param.callKind = if (callRoute.fakeCall) CallKind.FAKE else CallKind.NORMAL

                        val peerMid =
                            targetId
                        // every operand is evaluated, as with a non-short-circuit "and"
                        val isE2eeEnabled =
                            (ServerConfigLimits.settings.fetch("function.voip.e2ee") ?: false) and
                                    E2EEService.getInstance().isE2eeEnabled() and
                                    E2EEService.getInstance().loadKeyInfo(peerMid).isEnabled
                        callBuilder.param.isE2eeEnabled = isE2eeEnabled
                        val callBuilderList = callBuilder.build()
                        // Status is checked again after the route round trip. If terminateCall or
                        // anything else changed it meanwhile, the engine is never connected and
                        // COMPLETE is posted once more.
                        if (status === READY_FOR_SEND) {
                            hubble.connect(callBuilderList)
                        } else {
                            LOG.log(LOG.LEVEL.WARN, "ignore hubble.connect(). current status is NOT READY_FOR_SEND")
                            status =
                                COMPLETE
                        }
                    } catch (e: Throwable) {
                        // The exception is stored before status changes, so a subscriber reacting
                        // to EXCEPTION can already read it.
                        exception = e
                        status =
                            EXCEPTION
                    }
                }
            }

            else -> {
                LOG.log(LOG.LEVEL.WARN, "FreeCallSession Status not ready. current=${status.name}")
            }
        }
    }

    /**
     * Only an INCOMING call can be accepted; in any other status the request is only logged.
     */
    fun acceptCall() {
        if (status !== INCOMING) {
            logFreeCallSession("acceptCall() status NOT INCOMING. current status=${status.name}")
        } else {
            // the engine's answer (Hubble.disconnect) runs on its event thread after the connect
            // that makes the call, and waits there for the call's offer
            hubble.delegate.disconnect()
        }
    }

    /**
     * Sets COMPLETE without waiting for the engine. The later RELEASED event sets COMPLETE again
     * and posts it a second time.
     */
    fun terminateCall() {
        hubble.terminate(CallTerminationCode.THIS)
        status = COMPLETE
    }

    /**
     * When no timer exists, this only clears the field, so every state handler can call it
     * unconditionally.
     */
    private fun cancelCallingTimer() {
        if (callingTimer != null) {
            callingTimer!!.cancel()
        }
        callingTimer = null
    }

    /**
     * CALLING_TIMER fires every second, so it alone is kept out of the log. Every event is still
     * posted to eventBus.
     */
    fun postEvent(event: CallEvent) {
        if (CALLING_TIMER != event) {
            logFreeCallSession("CallEvent.${event.name}")
        }
        eventBus.post(event)
    }

    /**
     * Only AUDIO and AUDIO_VIDEO map to switch events; any other media type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun mediaTypeEvent(mediaType: MediaType) {
        logFreeCallSession("mediaTypeEvent mediaType=${mediaType}")
        when (mediaType) {
            MediaType.AUDIO -> postEvent(SWITCH_TO_AUDIO_CALL)
            MediaType.AUDIO_VIDEO -> postEvent(SWITCH_TO_VIDEO_CALL)
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun audioRouteEvent(audioRoute: AudioRoute) {
        logFreeCallSession("audioRouteEvent audioRoute=${audioRoute}")
        postEvent(SPEAKER_CHANGED)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun streamInfoEvent(streamInfoEvent: VideoControl.Personal.StreamInfoEvent) {
        logFreeCallSession("streamInfoEvent target=${streamInfoEvent.target}, streamInfo=${streamInfoEvent.streamInfo}")
        // Stream info is split by target into my stream or the peer's stream; any other target is
        // dropped.
        when (streamInfoEvent.target) {
            PERSONAL_STREAM -> postEvent(MY_VIDEO_STREAM_INFO_CHANGED)
            PEER_STREAM -> postEvent(PEER_VIDEO_STREAM_INFO_CHANGED)
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun pauseEvent(pauseEvent: VideoControl.Personal.PauseEvent) {
        logFreeCallSession("pauseEvent target=${pauseEvent.target}, isPause=${pauseEvent.paused}")
        // Only peer pause changes are posted here. My own pause change is posted by
        // toggleVideoPause.
        if (pauseEvent.target === PEER_STREAM) {
            postEvent(PEER_VIDEO_PAUSE_CHANGED)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun firstFrameEvent(firstFrameEvent: VideoControl.Personal.FirstFrameEvent) {
        logFreeCallSession("firstFrameEvent")
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun callSessionEvent(event: CallSessionInfo) {
        // READY and REQUESTED only log; status first changes at CONNECTING.
        when (event.state) {
            Andromeda.State.READY -> logFreeCallSession("onReady()")
            Andromeda.State.REQUESTED -> logFreeCallSession("onRequest()")
            Andromeda.State.CONNECTING -> {
                logFreeCallSession("onConnecting()")
                // The engine's connection direction picks OUTGOING or INCOMING, and acceptCall
                // later requires INCOMING.
                status = if (hubble.connectionInfo.isOutgoing)
                    OUTGOING else INCOMING
                AndromedaCallService.CallServiceHelper.showCallNotification(targetId)
            }

            Andromeda.State.CONNECTED -> {
                logFreeCallSession("onConnected()")
                status = ONGOING
                // Any earlier timer is cancelled first, so a repeated CONNECTED still leaves only
                // one ticking timer.
                cancelCallingTimer()
                callingTimer = Timer()
                // calendar.time is the current moment, so the first tick runs immediately and then
                // every 1000 ms at a fixed rate.
                val calendar = Calendar.getInstance()
                callingTimer!!.scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        // The duration is refreshed, and CALLING_TIMER posted, outside runSafely,
                        // so both happen on every tick regardless of the debug text.
                        callDuration = hubble.duration
                        runSafely {
                            // Collects engine state into multi-line debug text for
                            // FreeCallManager. connectionInfo and networkInfo are read with safe
                            // calls and print "null" when absent.
                            val sb = StringBuilder()
                            sb.append(
                                "${hubble.type.name}, Active=${hubble.isActive}, isTx=${hubble.connectionInfo?.isOutgoing}"
                            ).append('\n')
                            sb.append(
                                "State=${hubble.state.name} (${
                                    when (hubble.connectionInfo?.isOutgoing) {
                                        true -> "Send"
                                        false -> "Receive"
                                        else -> "null"
                                    }
                                }), E2EE=${hubble.networkInfo?.isEncrypted}, Fake=${hubble.networkInfo?.isFake}"
                            ).append('\n')
                            sb.append("duration=${hubble.duration}").append('\n')
                            sb.append("SpeakerMode=${hubble.isSpeakerphoneOn}, MicMute=${hubble.isMicMuted}").append('\n')
                            sb.append("MediaType : ${hubble.networkInfo?.mediaType} -> ${hubble.mediaType}")
                                .append('\n')
                            sb.append("MyVideo : Paused=${hubble.paused}, Started=${hubble.isVideoRunning()}")
                                .append('\n')
                            val videoSource = hubble.videoSource
                            if (videoSource != null) {
                                sb.append("MyVideoSource=${videoSource.target.name}, rotation=${videoSource.orientation}").append(
                                    '\n',
                                )
                            } else {
                                sb.append("MyVideoSource=null").append('\n')
                            }
                            sb.append(
                                "hasFrame=${hubble.hasMyVideoFrame()},  info=${
                                    hubble.delegate.streamInfo
                                }"
                            ).append('\n')
                            sb.append("PeerVideo : Paused=${hubble.isPeerVideoPaused()}").append('\n')
                            sb.append("hasFrame=${hubble.hasPeerStream()}, info=${hubble.getPeerStreamInfo()}")
                                .append('\n')
                            FreeCallManager.setDebugInfo(sb.toString())
                        }
                        postEvent(CALLING_TIMER)
                    }
                }, calendar.time, 1000L)
                AndromedaCallService.CallServiceHelper.showCallNotification(targetId)
            }

            // Saves the final duration and stops the timer and the service but leaves status
            // unchanged; COMPLETE arrives only with RELEASED.
            Andromeda.State.DISCONNECTED -> {
                logFreeCallSession("onDisconnected() callDuration=${hubble.duration}")
                callDuration = hubble.duration
                cancelCallingTimer()
                AndromedaCallService.CallServiceHelper.stopService()
            }

            Andromeda.State.RELEASED -> {
                logFreeCallSession("onReleased() termCode=${event.terminationCode?.name}, callDuration=$callDuration, analytics=${event.analytics}")
                // The engine's termination code is kept for readers of terminationCode after the
                // call ends.
                this.terminationCode = event.terminationCode
                callDuration = hubble.duration
                cancelCallingTimer()
                AndromedaCallService.CallServiceHelper.stopService()
                // The extra info is added before the compressed analytics are taken below, and
                // COMPLETE is posted before that upload starts.
                event.analytics?.addAlternativeInfo("{\"apt\":\"ll\"}")
                status = COMPLETE
                event.analytics?.let {
                    runInBackground {
                        val analyticsData = it.compressed
                        // The compressed analytics go to "/vl/log" as an octet-stream body through
                        // the legy client on a background thread, and the send result is not read.
                        val request = LegyRequest("/vl/log")
                        request.setBody("application/octet-stream", analyticsData)
                        AppRuntime.legyClient.send(request)
                    }
                }
            }

            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun videoSessionEvent(videoSessionEvent: VideoControl.VideoSessionEvent) {
        // Only Released stores the video termination code and posts VIDEO_RELEASED; the other
        // states only log.
        when (videoSessionEvent.state) {
            VideoSessionEvent.State.Ready -> logFreeCallSession("VideoSessionEvent.State.Ready")
            VideoSessionEvent.State.Connected -> logFreeCallSession("VideoSessionEvent.State.Connected")
            VideoSessionEvent.State.Disconnected -> logFreeCallSession("VideoSessionEvent.State.Disconnected")
            VideoSessionEvent.State.Released -> {
                logFreeCallSession("VideoSessionEvent.State.Released termCode=${videoSessionEvent.terminationCode}")
                videoTerminationCode = videoSessionEvent.terminationCode
                postEvent(VIDEO_RELEASED)
            }

            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    override fun videoSourceEvent(videoSourceEvent: VideoControl.VideoSourceEvent) {
        when (videoSourceEvent.state) {
            VideoSourceEvent.State.Opened -> {
                logFreeCallSession("VideoSourceEvent.State.Opened source=${videoSourceEvent.videoSource}")
                // After a successful open, videoEnabled becomes false, which
                // isVideoPausedOrDisabled reads as not disabled.
                hubble.videoEnabled = false
                postEvent(MY_VIDEO_OPENED)
            }

            VideoSourceEvent.State.Closed -> logFreeCallSession("VideoSourceEvent.State.Closed source=${videoSourceEvent.videoSource}")
            VideoSourceEvent.State.OpenFailed -> {
                logFreeCallSession("VideoSourceEvent.State.OpenFailed source=${videoSourceEvent.videoSource}")
                // A failed open closes the camera and sets videoEnabled to true, so
                // isVideoPausedOrDisabled and isCameraOff report my camera as off.
                hubble.delegate.closeCamera()
                hubble.videoEnabled = true
                postEvent(MY_VIDEO_OPEN_FAILED)
            }

            else -> {
            }
        }
    }

    /**
     * The front camera is preferred, then the back camera; the result is null when neither is
     * available.
     */
    fun preferredCameraType(): CameraType? {
        if (isFrontCameraAvailable)
            return CameraType.FRONT
        else if (isBackCameraAvailable)
            return CameraType.BACK
        return null
    }

    val isFrontCameraAvailable: Boolean
        get() = CameraVideoSource.CameraType.FRONT.isAvailable
    val isBackCameraAvailable: Boolean
        get() = CameraVideoSource.CameraType.BACK.isAvailable

    /**
     * True when paused, or when videoEnabled is true, which videoSourceEvent sets after a failed
     * camera open.
     */
    fun isVideoPausedOrDisabled(): Boolean {
        return (hubble.paused || hubble.videoEnabled)
    }

    fun isPeerVideoPaused(): Boolean {
        return hubble.isPeerVideoPaused()
    }

    /** My camera counts as off while video is paused or disabled. */
    val isCameraOff: Boolean
        get() = isVideoPausedOrDisabled()

    fun isPeerCameraOff(): Boolean = isPeerVideoPaused()

    /** The Hubble itself is the personal video control (own stream info, pause state). */
    val videoControl: VideoControl.Personal
        get() = hubble

    /**
     * Follows currentCallType, so before connecting it reflects the requested type and afterwards
     * the engine's media type.
     */
    fun isVideoCall(): Boolean = currentCallType() == CallType.VIDEO

    fun toggleCamera() = toggleVideoPause()

    /** Switching needs a camera source to switch from. */
    val isVideoCapable: Boolean
        get() = hubble.videoSource is CameraVideoSource

    /** Both cameras must exist for a switch (see switchCamera). */
    val isCameraAvailable: Boolean
        get() = isFrontCameraAvailable && isBackCameraAvailable

    /** Starts my video for a video call; an audio call leaves media untouched. */
    fun prepareMedia() {
        if (isVideoCall()) {
            hubble.resumeVideo()
        }
    }

    /**
     * Before the engine connects, the type passed to the constructor is used. Afterwards the
     * engine's media type is used, so a mid-call switch is reflected; for example, AUDIO_VIDEO
     * gives VIDEO.
     */
    fun currentCallType(): CallType {
        return when (this.status) {
            READY_FOR_SEND, READY_FOR_RECEIVE -> callType
            else -> when (hubble.mediaType) {
                MediaType.AUDIO_VIDEO -> CallType.VIDEO
                else -> CallType.AUDIO
            }
        }
    }

    /**
     * Flips the pause state and posts MY_VIDEO_PAUSE_CHANGED, the only place that event is posted.
     */
    fun toggleVideoPause() {
        if (hubble.paused) {
            hubble.resumeVideo()
        } else {
            hubble.pauseVideo()
        }
        postEvent(MY_VIDEO_PAUSE_CHANGED)
    }

    fun stopVideo() {
        hubble.stopVideo()
    }

    fun resumeVideo() {
        hubble.resumeVideo()
    }

    /**
     * Acts only when the current source is a camera. Another source type does nothing, and an
     * unavailable opposite camera only logs.
     */
    fun switchCamera() {
        val cameraVideoSource = hubble.videoSource
        if (cameraVideoSource is CameraVideoSource) {
            if (CameraType.FRONT == cameraVideoSource.cameraType && this.isBackCameraAvailable) {
                // A new source for the opposite camera replaces the current one, and videoEnabled
                // is set false, the same as after a successful open.
                hubble.delegate
                    .setVideoSource(CameraVideoSource(CameraType.BACK))
                hubble.videoEnabled = false
            } else if (CameraType.BACK == cameraVideoSource.cameraType && this.isFrontCameraAvailable) {
                hubble.delegate
                    .setVideoSource(CameraVideoSource(CameraType.FRONT))
                hubble.videoEnabled = false
            } else {
                logFreeCallSession("switchCam() not available. current=$cameraVideoSource")
            }
        }
    }

    companion object {
        /**
         * The tag used when the status setter logs each change.
         */
        private const val TAG: String =
            "FreeCallSession"
    }

}
