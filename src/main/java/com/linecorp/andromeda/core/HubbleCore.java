/*
 * Drives one Hubble call on top of BaseCallCore. handleOtherEvent takes events tagged by
 * SessionEventBridge.Type and reads their payloads. It turns them into state changes, session
 * commands and eventBus posts, which listeners added through addListener receive. The fields
 * mediaType, requestedMediaType and pendingCallState are shared between event handling and the
 * public calls. mediaType is set in setConnInfo, changed afterwards only by switchMediaType, and
 * decides whether acceptCall gives an audio or a video answer. An incoming call is answered
 * through a Receive event that disconnect dispatches, either at once or once the call state
 * reaches OFFER_NEW_CALL.
 */
package com.linecorp.andromeda.core;

import android.text.TextUtils;

import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.AndromedaAnalytics;
import com.linecorp.andromeda.AudioControl;
import com.linecorp.andromeda.Hubble;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.audio.BandWidth;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.command.CallCommand;
import com.linecorp.andromeda.core.session.constant.CallState;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.AudioEvent;
import com.linecorp.andromeda.core.session.event.CallEvent;
import com.linecorp.andromeda.core.session.event.ToneEvent;
import com.linecorp.andromeda.core.session.event.VideoEvent;
import com.linecorp.andromeda.core.session.event.data.AccessNetReconnEventData;
import com.linecorp.andromeda.core.session.event.data.AccessNetUnavailEventData;
import com.linecorp.andromeda.core.session.event.data.AudioBandWidthEventData;
import com.linecorp.andromeda.core.session.event.data.CallStateEventData;
import com.linecorp.andromeda.core.session.event.data.DataExchangeFinishEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareMicEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareResultEventData;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;
import com.linecorp.andromeda.core.session.event.data.VideoFrameEventData;
import com.linecorp.andromeda.core.session.event.data.VideoSendStateEventData;
import com.linecorp.andromeda.core.session.query.CallQuery;
import com.linecorp.andromeda.core.session.query.buffer.CallStateBuffer;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;
import com.linecorp.andromeda.video.VideoSource;

import app.call.AbstractSession;
import app.call.BaseCallCore;
import session.event.AndromedaEvent;
import session.param.CallParams;
import session.request.param.SessionIdRequest;
import app.connection.MediaConnection;
import app.connection.MediaConnectionBase;
import session.param.CallConnectionInfo;
import session.jni.NativeRegistry;
import app.video.source.view.ViewFrameData;

import java.util.StringTokenizer;

import org.json.JSONObject;

public class HubbleCore extends BaseCallCore implements Hubble {
	/**
	 * Media type the call runs with now; reset from the call info in setConnInfo and changed
	 * afterwards only by switchMediaType.
	 */
	public MediaType mediaType = MediaType.AUDIO;
	/**
	 * Media type last asked of the session through VIDEO_START or VIDEO_END; switchMediaType
	 * compares it to tell a switch this side asked for from one the peer started.
	 */
	public MediaType requestedMediaType = mediaType;
	/**
	 * Set when a Receive event finds the call not yet at OFFER_NEW_CALL, so that the next
	 * call-state event with that state answers the call instead.
	 */
	public boolean pendingCallState = false;

	/**
	 * Event types this core dispatches to itself; handleOtherEvent checks them only after the
	 * SessionEventBridge types.
	 */
	public enum HubbleEventType {
		Receive
	}

	public HubbleCore(int session, AndromedaManager manager) {
		super(session, manager);
	}

	@Override
	public boolean isSpeakerOn() {
		// Without a connection there is no protocol to check.
		if (connInfo == null) {
			return false;
		}
		// True only for a PLANET call whose current audio sampling rate reaches the
		// super-wide-band rate; the protocol is the one copied into callInfo when a call-state
		// event reports it.
		return ((MediaConnection) connInfo).callInfo.protocol == Protocol.PLANET &&
				((UniverseCore.CoreManager) manager).getAudioManager().currentAttributes().spr
						>= BandWidth.SUPER_WIDE_BAND.samplingRate;
	}

	@Override
	public void setVideoSink(ViewFrameData frameData) {
		synchronized (lock) {
			if (videoController != null) {
				videoController.addRxOutput(frameData);
			}
		}
	}

	@Override
	public boolean isRecordingActive() {
		VideoSendStateBuffer videoSendState = callSession.getRemoteVideoSendState();
		// True when the peer has no known send state, or when it reports its video paused or
		// blocked.
		return videoSendState == null || videoSendState.getPaused() || videoSendState.getBlocked();
	}

	@Override
	public BandWidth getBandWidth() {
		return bandWidth;
	}

	@Override
	public MediaConnection getNetworkInfo() {
		return (MediaConnection) connInfo;
	}

	@Override
	public MediaType getMediaType() {
		return mediaType;
	}

	@Override
	public Andromeda.Type getType() {
		return Andromeda.Type.Hubble;
	}

	@Override
	public boolean supportsMediaType(MediaType mediaType) {
		// Nothing is sent when the type is already current or the call is not CONNECTED.
		if ((this.mediaType != mediaType) && state == Andromeda.State.CONNECTED) {
			// Only the first two MediaType constants are handled; any other falls through to
			// false.
			switch (mediaType.ordinal()) {
				case 0:
				case 1:
					CallCommand command;
					// Going to audio ends video, with the THIS termination code carried as the
					// request's sessionId; any other type asks for video to start.
					if (mediaType == MediaType.AUDIO) {
						command = new CallCommand(CallCommand.Type.VIDEO_END);
						SessionIdRequest params = new SessionIdRequest();
						params.sessionId = VideoTerminationCode.THIS.id;
						command.handler = params;
					} else {
						command = new CallCommand(CallCommand.Type.VIDEO_START);
					}
					// requestedMediaType changes only when the session takes the command, and the
					// return value tells the caller whether it did.
					if (callSession.executeCommand(command)) {
						requestedMediaType = mediaType;
						return true;
					}
			}
		}
		return false;
	}

	@Override
	public boolean handleOtherEvent(AndromedaEvent event) {
		boolean consumed = false;
		Object type = event.type;
		// Any bridge-tagged event counts as consumed, even when its payload type does not match,
		// so it never reaches the Hubble event handling below.
		if (type instanceof SessionEventBridge.Type) {
			consumed = true;
			switch ((SessionEventBridge.Type)type) {
				case Session:
					if (event.payload instanceof CallEvent) {
						CallEvent callEvent = (CallEvent) event.payload;
						// Call event types are told apart by ordinal, so the case numbers follow
						// the constant order of the event type enum.
						switch (callEvent.type.ordinal()) {
							case 0:
								if (callEvent.value instanceof CallStateEventData) {
									CallStateEventData data = (CallStateEventData) callEvent.value;
									CallState state = data.state;
									// A missing state skips both the state switch and the
									// pending-accept check below.
									if (state == null) {
										break;
									}
									switch (state.ordinal()) {
										case 2:
											// The body holds a comma-separated peer list, and only
											// its first entry is compared with the call's target
											// id. For example, with target a and body b,a the
											// first entry b differs, so the call is dropped as
											// THIS_BY_SYSTEM. If either id is empty, the call is
											// accepted without a check.
											String peerId = data.getBody();
											String sessionPeerId = ((MediaConnection) connInfo).callInfo.getTargetMid();
											if (!TextUtils.isEmpty(sessionPeerId) &&
													!TextUtils.isEmpty(peerId)) {
												String firstPeerId = new StringTokenizer(peerId, ",").nextToken();
												if (!TextUtils.isEmpty(firstPeerId) &&
														!TextUtils.equals(sessionPeerId, firstPeerId)) {
													callSession.disconnectCall(CallTerminationCode.THIS_BY_SYSTEM.id);
												} else {
													acceptCall();
												}
											} else {
												acceptCall();
											}
											break;
										case 3:
											// Start of the call's duration, which updateDuration
											// later measures against System.nanoTime.
											startTime = System.nanoTime();
											CallConnectionInfo callInfo = ((MediaConnection) connInfo).callInfo;
											// Encryption and protocol reported by the session are
											// copied into the shared call info, where isSpeakerOn
											// reads the protocol.
											callInfo.encrypted = data.e2ee;
											callInfo.protocol = data.protocol;
											break;
										case 4:
											// Once connected, app data is exchanged and the user
											// config is applied. This side's video send state is
											// then sent again, keeping its block flag and taking
											// the pause flag from isVideoPaused, before listeners
											// learn of the connection.
											callSession.executeCommand(new CallCommand(CallCommand.Type.EXCHANGE_APP_STR_DATA));
											((UniverseCore.CoreManager) manager).setUserConfig(data.getUsrConfig());
											VideoSendStateBuffer videoSendState = callSession.getLocalVideoSendState();
											boolean later = videoSendState != null && videoSendState.getBlocked();
											boolean videoPaused = isVideoPaused();
											callSession.setVideoSendState(videoPaused, later);
											onConnected();
											break;
										case 5:
											updateDuration(System.nanoTime());
											onDisconnected();
											break;
										case 6:
											updateDuration(System.nanoTime());
											// An incoming call that is still CONNECTING when the
											// server reports the call missing is reported as ended
											// by the peer.
											CallTerminationCode terminationCode = data.terminationCode;
											if (!((MediaConnection) connInfo).callInfo.isOutgoing() &&
													this.state == Andromeda.State.CONNECTING &&
													terminationCode == CallTerminationCode.SERV_CALL_DOES_NOT_EXIST) {
												AndromedaLog.log(AndromedaLog.Level.DEFAULT, HubbleCore.class.getName(),
														"processReleased() : SERV_CALL_DOES_NOT_EXIST to PEER");
												terminationCode = CallTerminationCode.PEER;
											}
											// Analytics stay null unless the session sent stat
											// info; when present, they are paired with the audio
											// manager's stats written into a JSON object.
											AndromedaAnalytics analytics = null;
											if (!TextUtils.isEmpty(data.getStatInfo())) {
												String statInfo = data.getStatInfo();
												JSONObject serviceInfo = new JSONObject();
												((UniverseCore.CoreManager) manager).getAudioManager().fillStats(serviceInfo);
												analytics = new AndromedaAnalytics(statInfo, serviceInfo.toString());
											}
											cleanUp(terminationCode, analytics);
									}
									// A Receive event that came too early set pendingCallState;
									// the first OFFER_NEW_CALL state seen here answers the call
									// and clears the flag.
									if (pendingCallState) {
										if (data.state == CallState.OFFER_NEW_CALL) {
											pendingCallState = false;
											acceptCall();
										}
									}
								}
								break;
							case 1:
								if (callEvent.value instanceof MediaStateEventData) {
									MediaStateEventData data = (MediaStateEventData) callEvent.value;
									// The first switch updates the video and session controllers;
									// the second, on the same state, posts listener events. A null
									// state maps to -1, so the first switch skips it.
									switch (data.state == null ? -1 : data.state.ordinal()) {
										case 0:
											VideoSendStateBuffer remoteSendState = callSession.getRemoteVideoSendState();
											// Peer video starts muted when the peer's last send
											// state is paused or blocked.
											videoController.setMute(null,
													remoteSendState != null && (remoteSendState.getPaused() || remoteSendState.getBlocked()));
											break;
										case 1:
											sessionController.setVideoActive(true);
											break;
										case 3:
											// A video end with the AUDIO termination code neither
											// marks video inactive here nor switches the media
											// type below; the Released event is still posted.
											if (data.videoTerminationCode != VideoTerminationCode.AUDIO) {
												sessionController.setVideoActive(false);
											}
									}
									MediaState mediaState = data.state;
									if (mediaState == null) {
										break;
									}
									switch (mediaState.ordinal()) {
										case 0:
											// The media type event goes out only when the type
											// really changed; the Ready event is posted either
											// way.
											if (switchMediaType(MediaType.AUDIO_VIDEO)) {
												eventBus.post(mediaType);
											}
											eventBus.post(new VideoControl.VideoSessionEvent(
													VideoControl.VideoSessionEvent.State.Ready));
											break;
										case 3:
											if (data.videoTerminationCode != VideoTerminationCode.AUDIO &&
													switchMediaType(MediaType.AUDIO)) {
												eventBus.post(mediaType);
											}
											eventBus.post(new VideoControl.VideoSessionEvent(
													VideoControl.VideoSessionEvent.State.Released,
													data.videoTerminationCode));
											break;
										case 1:
											eventBus.post(new VideoControl.VideoSessionEvent(
													VideoControl.VideoSessionEvent.State.Connected));
											break;
										case 2:
											eventBus.post(new VideoControl.VideoSessionEvent(
													VideoControl.VideoSessionEvent.State.Disconnected));
									}
								}
								break;
							case 4:
								if (callEvent.value instanceof VideoSendStateEventData) {
									VideoSendStateEventData state = (VideoSendStateEventData) callEvent.value;
									boolean changedPauseState = state.isPauseStateChanged();
									boolean changedBlockState = state.isBlockStateChanged();
									// Only the flags this event changes are taken from it; the
									// other one comes from the peer's stored send state. For
									// example, a pause change to false with a stored block of true
									// still mutes, giving a PauseEvent of true.
									VideoSendStateBuffer videoSendState = callSession.getRemoteVideoSendState();
									boolean paused = changedPauseState ?
											state.isPaused() : videoSendState != null && videoSendState.getPaused();
									boolean blocked = changedBlockState ?
											state.isBlocked() : videoSendState != null && videoSendState.getBlocked();
									videoController.setMute(null, paused || blocked);
									// The mute is applied on every event, but listeners hear only
									// of real changes.
									if (changedPauseState || changedBlockState) {
										eventBus.post(new VideoControl.Personal.PauseEvent(
												VideoControl.Personal.Event.Target.PEER_STREAM,
												paused || blocked));
									}
								}
								break;
							case 5:
								if (callEvent.value instanceof String) {
									eventBus.post(new MessageEvent(MessageEvent.Type.MessageReceived,
											(String)callEvent.value));
								}
								break;
							case 6:
								if (callEvent.value instanceof String) {
									eventBus.post(new MessageEvent(MessageEvent.Type.NegotiateMessageReceived,
											(String)callEvent.value));
								}
								break;
							case 7:
								if (callEvent.value instanceof DataExchangeFinishEventData) {
									DataExchangeFinishEventData exchangeEvent = (DataExchangeFinishEventData)callEvent.value;
									if (exchangeEvent.exchangedSucceeded) {
										eventBus.post(new MessageEvent(MessageEvent.Type.NegotiateMessageCompleted,
												exchangeEvent.value));
									} else {
										eventBus.post(new MessageEvent(MessageEvent.Type.NegotiateMessageFailed,
												exchangeEvent.value));
									}
								}
								break;
							case 3:
							case 9:
								// Both of these event types post the same unstable-stream notice
								// with no data.
								eventBus.post(new Hubble.StreamUnstableEvent());
								break;
							case 8:
								eventBus.post(new VideoControl.Personal.FirstFrameEvent());
								break;
							case 10:
								if (callEvent.value instanceof AccessNetUnavailEventData) {
									AccessNetUnavailEventData data = (AccessNetUnavailEventData) callEvent.value;
									AccessNetworkEvent.State state = data.localUnavailable ?
											AccessNetworkEvent.State.Local : AccessNetworkEvent.State.Remote;
									AccessNetworkEvent network = new AccessNetworkEvent(AccessNetworkEvent.Type.Reconnecting, state);
									eventBus.post(network);
								}
								break;
							case 11:
								if (callEvent.value instanceof AccessNetReconnEventData) {
									AccessNetReconnEventData data = (AccessNetReconnEventData) callEvent.value;
									AccessNetworkEvent.State state = data.localReconnected ?
											AccessNetworkEvent.State.Local : AccessNetworkEvent.State.Remote;
									eventBus.post(new AccessNetworkEvent(AccessNetworkEvent.Type.Reconnected, state));
								}
								break;
							case 12:
								if (callEvent.value instanceof FeatureShareMicEventData) {
									eventBus.post(callEvent.value);
								}
								break;
							case 13:
								if (callEvent.value instanceof FeatureShareEventData) {
									eventBus.post(callEvent.value);
								}
								break;
							case 14:
								if (callEvent.value instanceof FeatureShareResultEventData) {
									eventBus.post(callEvent.value);
								}
								break;
						}
					}
					break;
				case Tone:
					if (event.payload instanceof ToneEvent) {
						((UniverseCore.CoreManager) manager).getAudioManager().onToneEvent((ToneEvent) event.payload);
					}
					break;
				case Audio:
					if (event.payload instanceof AudioEvent) {
						AudioEvent audioEvent = (AudioEvent)event.payload;
						switch (audioEvent.type.ordinal()) {
							case 6:
								// PCM data is tagged 2 for the sent stream and 1 for the received one
								int producer = audioEvent.direction == MediaStream.Direction.TX ?
										2 : audioEvent.direction == MediaStream.Direction.RX ?
										1 : 0;
								// Audio in any other direction is dropped, and so is a payload
								// that is not a byte array.
								if (producer != 0) {
									if (audioEvent.payload instanceof byte[]) {
										eventBus.post(new AudioControl.PcmData((byte[])audioEvent.payload,
												producer));
									}
								}
								break;
							case 4:
								// Losing the audio source ends the call.
								callSession.disconnectCall(CallTerminationCode.ERROR_NO_AUDIO_SOURCE.id);
								break;
							case 7:
								if (audioEvent.payload instanceof AudioBandWidthEventData) {
									AudioBandWidthEventData data = (AudioBandWidthEventData)audioEvent.payload;
									// Kept so that getBandWidth returns the latest value reported
									// by the session.
									bandWidth = data.bandWidth;
									eventBus.post(bandWidth);
								}
						}
					}
					break;
				case Video:
					if (event.payload instanceof VideoEvent) {
						VideoEvent videoEvent = (VideoEvent)event.payload;
						switch (videoEvent.type.ordinal()) {
							case 2:
								if (videoEvent.payload instanceof VideoFrameEventData) {
									MediaStream.Direction direction = videoEvent.direction;
									VideoFrameEventData data = (VideoFrameEventData) videoEvent.payload;
									VideoControl.Personal.Event.Target target = null;
									if (direction == MediaStream.Direction.TX) {
										target = VideoControl.Personal.Event.Target.MY_STREAM;
									} else if (direction == MediaStream.Direction.RX) {
										target = VideoControl.Personal.Event.Target.PEER_STREAM;
									}
									// Frames in any other direction post nothing; a frame with
									// both size and source changed posts both events.
									if (target != null) {
										if (data.isSizeChanged()) {
										    eventBus.post(new VideoControl.Personal.StreamInfoEvent(target,
													new VideoControl.StreamInfo(data)));
										}
										if (data.isSourceChanged()) {
											eventBus.post(new VideoControl.Personal.StreamChangeEvent(target,
													new VideoControl.StreamInfo(data)));
										}
									}
								}
						}
					}
					break;
			}
		}
		if (!consumed) {
			// Only Hubble events are handled here. For them the method returns true even when
			// nothing was done, and anything else returns false.
			if (event.type instanceof HubbleEventType) {
				switch ((HubbleEventType)event.type) {
					case Receive:
						AndromedaLog.log(AndromedaLog.Level.INFO,
								"Andromeda-"+andromedaId, "receiveInner");
						// While a Receive is already pending, a repeated one does nothing.
						if (!pendingCallState) {
							CallStateBuffer callStateBuffer = new CallStateBuffer();
							// A failed query is treated like a call state other than
							// OFFER_NEW_CALL, so the answer waits for the call-state event.
							if (callSession.sendRequest(new CallQuery(CallQuery.Type.CALL_STATE, callStateBuffer))
									!= ResultCode.SUCCESS) {
								callStateBuffer = null;
							}

							if (callStateBuffer != null && callStateBuffer.callState == CallState.OFFER_NEW_CALL) {
								pendingCallState = false;
								acceptCall();
							} else {
								pendingCallState = true;
								if (AndromedaCoreLogger.isCoreLogEnabled()) {
									AndromedaLog.log(AndromedaLog.Level.INFO,
											"Andromeda-"+andromedaId, "callState [" +
													(callStateBuffer != null ? callStateBuffer.callState : null) + "]");
								}
							}
						}
						break;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void disconnect() {
		// Only an incoming call still CONNECTING is acted on: a Receive event is dispatched
		// through the manager, and its handling leads to acceptCall. Any other call is left as it
		// is.
		if ((connInfo != null) &&
				!((MediaConnection) connInfo).callInfo.isOutgoing() &&
				(state == Andromeda.State.CONNECTING)) {
			((UniverseCore.CoreManager) manager).dispatchEvent(
				new AndromedaEvent<>(andromedaId, HubbleEventType.Receive)
			);
		}
	}

	@Override
	public void setConnInfo(AbstractSession connection) {
		// The session must be a CallConnection. mediaType is reset from its call info, so a video
		// call is video from its connect on (acceptCall, and no switch when its video gets ready).
		MediaConnection mediaConnection = (MediaConnection) connection;
		// requestedMediaType is not reset here and keeps its earlier value.
		this.connInfo = mediaConnection;
		mediaType = mediaConnection.callInfo.mediaType;
	}

	@Override
	public void addListener(HubbleEventListener listener) {
		// Listeners get the objects that the event handling above posts to eventBus.
		eventBus.register(listener);
	}

	public final void acceptCall() {
		// The session controller target is video only for an AUDIO_VIDEO call.
		synchronized (lock) {
			if (sessionController != null) {
				sessionController.setTarget(mediaType == MediaType.AUDIO_VIDEO);
			}
		}
		// The accept command follows mediaType: AUDIO answers with audio, and any other type
		// answers with video.
		if (callSession.executeCommand(new CallCommand((mediaType == MediaType.AUDIO) ?
				CallCommand.Type.ACCEPT_AUDIO_CALL :
				CallCommand.Type.ACCEPT_VIDEO_CALL))) {
			// After a successful accept, video is started unless a video source exists and is
			// already running, and this happens for audio calls as well. The source's running flag
			// is read under the source's own lock.
			VideoSource source = getVideoSource();
			if (source != null) {
				boolean running;
				synchronized (source) {
					running = source.running;
				}
				if (running) {
					return;
				}
			}
			startVideo();
		} else {
			// A rejected accept ends the call with ERROR_ACCEPT_FAIL.
			terminate(CallTerminationCode.ERROR_ACCEPT_FAIL);
		}
	}

	/**
	 * Returns true only when the type actually changed, which callers use to decide whether to
	 * post the new type.
	 */
	public final boolean switchMediaType(MediaType mediaType) {
		if (this.mediaType != mediaType) {
			this.mediaType = mediaType;
			if (this.mediaType == MediaType.AUDIO_VIDEO) {
				synchronized (lock) {
					if (videoController != null) {
						videoController.start();
					}
				}
				// A switch to video that this side did not ask for came from the peer and is
				// answered with renegotiate; one that was asked for needs no further command.
				if (requestedMediaType != mediaType) {
					renegotiate();
				}
			} else {
				synchronized (lock) {
					if (videoController != null) {
						videoController.stop();
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Answers a switch to video that the peer started: the session is asked to start video too,
	 * and the request is recorded only if the session accepts it.
	 */
	public final void renegotiate() {
		if (callSession.executeCommand(new CallCommand(CallCommand.Type.VIDEO_START))) {
			requestedMediaType = MediaType.AUDIO_VIDEO;
		}
	}

	/** The stream this device sends, as the video controller reports it. */
	@Override
	public VideoControl.StreamInfo getOwnStreamInfo() {
		return getStreamInfo();
	}

	/** Video is enabled while the call's media type is AUDIO_VIDEO. */
	@Override
	public boolean isVideoEnabled() {
		return mediaType == MediaType.AUDIO_VIDEO;
	}

	@Override
	public boolean hasPeerStream() {
		synchronized (lock) {
			// False when there is no controller, no stream or no native library; otherwise the
			// native session is asked whether a remote frame has arrived for the stream's engine.
			boolean hasStream = false;
			if (videoController != null) {
				MediaStream stream = videoController.stream;
				if (stream != null && NativeRegistry.isAvailable()) {
					hasStream = NativeRegistry.get().sessionApi.hasRemoteFrame(stream.engine.address);
				}
				return hasStream;
			}
			return false;
		}
	}

	@Override
	public boolean isPeerVideoPaused() {
		// The peer's last send state; a pause and a block both count, as in its PauseEvent.
		VideoSendStateBuffer videoSendState = callSession.getRemoteVideoSendState();
		return videoSendState != null && (videoSendState.getPaused() || videoSendState.getBlocked());
	}

	@Override
	public VideoControl.StreamInfo getPeerStreamInfo() {
		synchronized (lock) {
			// A fresh StreamInfo is filled by the native session for the stream's engine; the
			// result is null when the controller, the stream or the native library is missing.
			VideoControl.StreamInfo info = null;
			if (videoController != null) {
				MediaStream stream = videoController.stream;
				if (stream != null && NativeRegistry.isAvailable()) {
					info = new VideoControl.StreamInfo();
					NativeRegistry.get().sessionApi.updateRemoteStreamInfo(stream.engine.address, info);
				}
				return info;
			}
			return null;
		}
	}
}
