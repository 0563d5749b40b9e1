/*
 * Runs one live viewing session in a group chat around an Akari engine object. It listens for the
 * engine's call, video, audio and user events, turns them into ChatLiveStatus changes, and posts
 * CallEvent values on the injected EventBus. Every status assignment is posted to the bus and
 * logged, so subscribers see each transition. While connected, a one-second timer refreshes
 * callDuration and posts CALLING_TIMER; re-connect, disconnect and release cancel it first.
 * ViewLiveTask connects the engine while the session is READY_FOR_JOIN, and hangUp or
 * terminateBySystem end the call.
 */
package com.linecorp.linelite.app.module.voip

import org.greenrobot.eventbus.ThreadMode
import app.core.media.Universe
import app.legy.LegyRequest
import app.call.type.AkariDelegate
import app.call.type.GroupCallManager
import app.call.type.GroupCallMarker
import app.core.AppRuntime
import app.chat.contact.ContactUtil
import app.chat.api.logLiveSession
import com.linecorp.andromeda.Akari
import com.linecorp.andromeda.Andromeda
import com.linecorp.andromeda.AudioControl
import com.linecorp.andromeda.GroupAndromeda
import com.linecorp.andromeda.VideoControl
import com.linecorp.andromeda.audio.AudioRoute
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.liteHash
import com.linecorp.linelite.ui.android.runInBackground
import com.linecorp.linelite.ui.android.runSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class ChatLiveSession(
	_targetId: String,
	_eventBus: EventBus
) : Akari.MessageListener(), GroupCallMarker
{
	//from andromeda
	lateinit var akari: AkariDelegate
	// Set only when the engine reports RELEASED, so it stays null for a call still in progress.
	var terminationCode: CallTerminationCode? = null
	// Holds the running once-per-second timer while connected, and is null when none is scheduled.
	var callingTimer: Timer? = null
	// Copied from akari.duration on each timer tick, on disconnect and on release.
	var callDuration = 0
	var status: ChatLiveStatus = ChatLiveStatus.UNKNOWN
		set(value)
		{
			field = value
			// Every assignment is posted, even one that repeats the current value, so subscribers
			// can get the same status twice, e.g. READY_FOR_JOIN from init and again on
			// CONNECTING.
			eventBus.post(value)
			LOG.d("ChatLiveSession", "status=${value.name} ${field.liteHash()}")
		}
	var exception: Throwable? = null

	var targetId: String = _targetId
	var eventBus: EventBus = _eventBus

	// Kotlin runs property initializers and init blocks in declaration order, so eventBus above is
	// already set when the status setter posts here; moving this block above it would break that
	// post.
	init
	{
		status = ChatLiveStatus.READY_FOR_JOIN

		akari = AkariDelegate(Universe.createAkari())

		// Registering this object routes the engine's events to the @Subscribe handlers below,
		// which are delivered on a background thread.
		akari.akari.registerListener(this)
	}

	fun attachRenderView(avSurface: AndromedaTextureView)
	{
		// Binds the caster's video stream to the view's render view; detachRenderView must get the
		// same view to unbind it.
		akari.akari.attachVideoSink(akari.casterId, avSurface.renderView)
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun audioRouteEvent(audioRoute: AudioRoute)
	{
		logLiveSession("audioRouteEvent audioRoute=$audioRoute")
		postEvent(CallEvent.SPEAKER_CHANGED)
	}

	fun detachRenderView(avSurface: AndromedaTextureView)
	{
		akari.akari.detachVideoSink(akari.casterId, avSurface.renderView)
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun callSessionEvent(event: Andromeda.CallSessionInfo)
	{
		logLiveSession("CallSessionEvent=$event [${event.state}]")
		when (event.state)
		{
			Andromeda.State.REQUESTED ->
			{
				logLiveSession("onRequest()")
			}
			Andromeda.State.CONNECTING ->
			{
				logLiveSession("onConnecting()")
				// CONNECTING puts the status back to READY_FOR_JOIN, which is the state
				// ViewLiveTask checks before connecting.
				status = ChatLiveStatus.READY_FOR_JOIN
			}
			Andromeda.State.CONNECTED ->
			{
				logLiveSession("onConnected()")
				// If the caster's video is already available the session goes straight to ONGOING;
				// otherwise firstFrameEvent moves it from WAIT_FOR_FIRST_FRAME to ONGOING later.
				status =
					if (akari.akari.hasVideo(akari.casterId))
					{
						ChatLiveStatus.ONGOING
					}
					else
					{
						ChatLiveStatus.WAIT_FOR_FIRST_FRAME
					}
				// Cancelling first keeps a repeated CONNECTED from leaving two timers ticking.
				cancelCallingTimer()
				callingTimer = Timer()
				val task: TimerTask = object : TimerTask()
				{
					override fun run()
					{
						// Runs on the Timer's own thread, not on the event bus thread.
						callDuration = akari.duration
						// Builds a multi-line text of engine state, speaker and mic flags,
						// capacity over user count and one line per user, and assigns it to
						// GroupCallManager.currentGroupId.
						runSafely {
							with(GroupCallManager)
							{
								currentGroupId = (
									StringBuilder().apply {
										append("${akari.type.name}, Active=${akari.isActive} duration=${akari.duration}")
										appendLine()
										append("State=${akari.state.name}, E2EE=${akari.connectionInfo?.isActive}")
										appendLine()
										append("SpeakerMode=${akari.isSpeakerphoneOn}, MicMute=${akari.isMicMuted}")
										appendLine()
										append("users=${akari.capacity} / ${akari.userCount}")
										appendLine()
										akari.users.forEach {
											append("-- ${ContactUtil.getUserNameOrUnknown(it.id)} video::available=${it.isMicMuted}, state=${it.videoState}")
											appendLine()
										}
									}.toString()
								)
							}

						}
						postEvent(CallEvent.CALLING_TIMER)
					}
				}
				// The first tick fires at once (start time is now) and then every 1000 ms, so
				// about 6 ticks are posted in the first 5 seconds.
				callingTimer!!.scheduleAtFixedRate(task, Calendar.getInstance().time, 1000)
			}
			Andromeda.State.DISCONNECTED ->
			{
				logLiveSession("onDisconnected() callDuration=${akari.duration}")
				callDuration = akari.duration
				cancelCallingTimer()
			}
			Andromeda.State.RELEASED ->
			{
				logLiveSession("onReleased() termCode=${event.terminationCode?.name}, callDuration=$callDuration, analytics=${event.analytics}")
				// Release records the termination code and final duration, stops the timer, tags
				// the analytics and sets COMPLETE, then uploads the compressed analytics in the
				// background.
				terminationCode = event.terminationCode
				callDuration = akari.duration
				cancelCallingTimer()
				// The analytics steps are skipped when event.analytics is null.
				event.analytics?.addAlternativeInfo("{\"apt\":\"ll\"}")
				status = ChatLiveStatus.COMPLETE
				// The upload to /vl/log happens only when compressed bytes exist, and starts after
				// COMPLETE has been posted.
				event.analytics?.compressed?.run {
					runInBackground {
						AppRuntime.legyClient.send(
							LegyRequest("/vl/log").also { it.setBody("application/octet-stream", this) }
						)
					}
				}
			}
			else -> Unit
		}
	}

	fun hangUp()
	{
		// COMPLETE is set right away rather than waiting for RELEASED, which sets it again later.
		akari.terminate(CallTerminationCode.THIS)
		status = ChatLiveStatus.COMPLETE
	}

	fun terminateBySystem()
	{
		// Unlike hangUp this leaves the status as it is; COMPLETE arrives through the RELEASED
		// event.
		akari.terminate(CallTerminationCode.THIS_BY_SYSTEM)
	}

	fun postEvent(event: CallEvent)
	{
		// CALLING_TIMER fires every second, so it is not logged.
		if (CallEvent.CALLING_TIMER != event)
		{
			logLiveSession("CallEvent." + event.name)
		}
		eventBus.post(event)
	}

	// Timer 삭제
	fun cancelCallingTimer()
	{
		callingTimer?.cancel()
		// Nulling the field lets a later cancel or the next CONNECTED proceed without touching a
		// dead timer.
		callingTimer = null
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun firstFrameEvent(firstFrameEvent: VideoControl.Group.FirstFrameEvent)
	{
		logLiveSession("@@@ firstFrameEvent() ${firstFrameEvent.userId} ${firstFrameEvent.target}")

		// Any first-frame event sets ONGOING, whatever its user or target.
		status = ChatLiveStatus.ONGOING
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun pauseEvent(pauseEvent: VideoControl.Group.PauseEvent)
	{
		logLiveSession("@@@ pauseEvent() id=${pauseEvent.userId} target=${pauseEvent.target} isPause=${pauseEvent.paused}")

		// Only our own stream and participant streams map to events; other targets are only
		// logged.
		when (pauseEvent.target)
		{
			VideoControl.Group.Event.Target.MY_STREAM -> postEvent(CallEvent.MY_VIDEO_PAUSE_CHANGED)
			VideoControl.Group.Event.Target.PARTICIPANT -> postEvent(CallEvent.GROUP_VIDEO_PAUSE_CHANGE)
			else -> Unit
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun streamInfoEvent(streamInfoEvent: VideoControl.Group.StreamInfoEvent)
	{
		logLiveSession("@@@ streamInfoEvent() id=${streamInfoEvent.userId} target=${streamInfoEvent.target} streamInfo=${streamInfoEvent.streamInfo}")

		postEvent(CallEvent.PEER_VIDEO_STREAM_INFO_CHANGED)
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun videoSessionEvent(videoSessionEvent: VideoControl.VideoSessionEvent)
	{
		when (videoSessionEvent.state)
		{
			VideoControl.VideoSessionEvent.State.Ready ->
				logLiveSession("VideoSessionEvent.State.Ready")
			VideoControl.VideoSessionEvent.State.Connected ->
				logLiveSession("VideoSessionEvent.State.Connected")
			VideoControl.VideoSessionEvent.State.Disconnected ->
				logLiveSession("VideoSessionEvent.State.Disconnected")
			VideoControl.VideoSessionEvent.State.Released ->
			{
				logLiveSession("VideoSessionEvent.State.Released termCode=${videoSessionEvent.terminationCode}")
				// Among the video session states, only Released is forwarded to the bus; the
				// others are only logged.
				postEvent(CallEvent.VIDEO_RELEASED)
			}
			else -> Unit
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun videoSourceEvent(videoSourceEvent: VideoControl.VideoSourceEvent)
	{
		when (videoSourceEvent.state)
		{
			VideoControl.VideoSourceEvent.State.Opened ->
				logLiveSession("VideoSourceEvent.State.Opened source=${videoSourceEvent.videoSource}")
			VideoControl.VideoSourceEvent.State.Closed ->
				logLiveSession("VideoSourceEvent.State.Closed source=${videoSourceEvent.videoSource}")
			VideoControl.VideoSourceEvent.State.OpenFailed ->
				logLiveSession("VideoSourceEvent.State.OpenFailed source=${videoSourceEvent.videoSource}")
			else -> Unit
		}
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun micMuteEvent(micMuteEvent: AudioControl.MicMuteEvent)
	{
		logLiveSession("@@@ micMuteEvent() $micMuteEvent")
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun userEvent(event: GroupAndromeda.AllUsers)
	{
		logLiveSession("@@@ userEvent() ${event.users.size}")
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun userVideoStateEvent(event: GroupAndromeda.VideoStateUsers)
	{
		logLiveSession(
			StringBuilder("@@@ userVideoStateEvent() ").apply {
				append(
					event.users.withIndex().joinToString("") { (i, user) ->
						"[$i :: ${user.id} ${ContactUtil.getUserNameOrUnknown(user.id)} videoState=${user.videoState}]"
					}
				)
			}.toString()
		)
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun videoDisconnectEvent(event: VideoControl.Group.VideoDisconnectEvent)
	{
		// getUser can return null for an unknown id, in which case the log shows null.
		logLiveSession("@@@ videoDisconnectEvent() videoState=${akari.getUser(event.userId)?.videoState}")
	}

	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	override fun mediaTypeEvent(mediaType: MediaType)
	{
		logLiveSession("mediaTypeEvent mediaType=$mediaType")
		// A switch to audio-only or to audio plus video is forwarded; any other media type is only
		// logged.
		when (mediaType)
		{
			MediaType.AUDIO ->
				postEvent(CallEvent.SWITCH_TO_AUDIO_CALL)
			MediaType.AUDIO_VIDEO ->
				postEvent(CallEvent.SWITCH_TO_VIDEO_CALL)
			else -> Unit
		}
	}
}
