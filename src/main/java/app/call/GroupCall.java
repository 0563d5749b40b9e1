/*
 * Runs one group call over a ServiceSession, which must first be created by initSession together
 * with the GroupUserManager that shares the call's eventBus. activate logs in, sends a CONNECT
 * command built from the connection info and registers the local user. After that, bridged session
 * events arrive through handleOtherEvent. They update the user manager's per-state maps and video
 * requests, adjust per-user video mute on the video controller, and post results to the eventBus
 * or the user manager's eventSink. Subclasses supply onMediaStateChanged and may override the
 * empty event hooks.
 */
package app.call;

import android.text.TextUtils;

import session.request.param.ServiceSessionRequest;
import session.request.param.SessionIdRequest;
import session.jni.NativeRegistry;
import session.event.AndromedaEvent;
import app.connection.ConnectionBase;
import session.param.CallParams;
import session.param.ParamSet;
import session.param.ServiceParam;

import com.linecorp.andromeda.AndromedaAnalytics;
import com.linecorp.andromeda.GroupAndromeda;
import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCore;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.AndromedaManager;
import com.linecorp.andromeda.core.Environment;
import com.linecorp.andromeda.core.GroupUserManager;
import com.linecorp.andromeda.core.SessionEventBridge;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.ServiceSession;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.command.ServiceCommand;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.constant.VideoResolution;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;
import com.linecorp.andromeda.core.session.event.AudioEvent;
import com.linecorp.andromeda.core.session.event.ServiceEvent;
import com.linecorp.andromeda.core.session.event.ToneEvent;
import com.linecorp.andromeda.core.session.event.VideoEvent;
import com.linecorp.andromeda.core.session.event.data.FeatureShareEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareMicEventData;
import com.linecorp.andromeda.core.session.event.data.FeatureShareResultEventData;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;
import com.linecorp.andromeda.core.session.event.data.ServiceStateEventData;
import com.linecorp.andromeda.core.session.event.data.ServiceUserInfoData;
import com.linecorp.andromeda.core.session.event.data.ServiceVideoRequestFailEventData;
import com.linecorp.andromeda.core.session.event.data.UserVideoSendStateEventData;
import com.linecorp.andromeda.core.session.event.data.VideoFrameEventData;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * A group call whose session and user bookkeeping live in the two public fields below, both set by
 * initSession.
 */
public abstract class GroupCall<ConnInfo extends ConnectionBase, ConnInfoProvider> extends AndromedaCore<ConnInfo, ConnInfoProvider, ServiceEvent> implements GroupAndromeda<ConnInfo, ConnInfoProvider>
{
	/**
	 * Null until initSession runs; every session call in this class assumes it has been created.
	 */
	public ServiceSession session;
	public GroupUserManager userManager;
	
	public GroupCall(int id, AndromedaManager manager)
	{
		super(id, manager);
	}

	/**
	 * startTime is set in onServiceConnected, so a zero start gives a duration of 0. Example:
	 * start 1,000,000,000 ns, now 6,500,000,000 ns, difference 5.5e9 ns, which SECONDS.convert
	 * truncates to 5.
	 */
	public final void updateCallDuration(long nanoTime) {
		lastDuration = startTime == 0 ? 0 : (int) TimeUnit.SECONDS.convert(nanoTime - startTime, TimeUnit.NANOSECONDS);
	}

	@Override
	public void onClose() {
		// Installs a new bridge bound to this call's id and manager as the session listener;
		// onReset clears the listener to null instead.
		session.listener = new SessionEventBridge<ServiceEvent>(this.andromedaId, this.manager);
	}

	@Override
	public int getUserCount() {
		return this.userManager.getUserCount();
	}

	@Override
	public void setMicMuted(boolean mute)
	{
		super.setMicMuted(mute);
		// The muted-user set is only kept in step while connection info exists.
		if (connInfo != null)
		{
			String selfId = connInfo.session.userId;
			// Reads the mute state back after the super call instead of using the argument, so the
			// set follows the state the base class holds.
			boolean muted = isMicMuted();
			userManager.findUser(selfId);
			if (muted) {
				userManager.mutedUsers.add(selfId);
			} else {
				userManager.mutedUsers.remove(selfId);
			}
		}
	}

	@Override
	public void onReset()
	{
		session.listener = null;
	}

	@Override
	public void onVideoUpdate()
	{
		// Sends the internal pause flag with the second flag true; onVideoStopped sends the same
		// pause flag with false.
		session.setVideoSendState(isVideoPausedInternal(), true);
	}

	@Override
	public boolean activate()
	{
		CallParams info = connInfo.getConnectionInfo();
		boolean isVideo = info.mediaType == MediaType.AUDIO_VIDEO;
		// Video mode is derived from the requested media type before login, and an AUDIO_VIDEO
		// call runs stopLocalVideo first.
		setVideoMode(isVideo);
		if (isVideo) stopLocalVideo();
		ResultCode code = session.login(connInfo.session);
		// If login fails, the code is logged and false is returned, and no CONNECT command is
		// built or sent.
		if (code != ResultCode.SUCCESS)
		{
			AndromedaLog.log(AndromedaLog.Level.INFO, "connectSession", "session init [" + code + "]");
			return false;
		}
		ServiceParam params = connInfo.getConnectionInfo();
		ServiceSession.ServiceSessionParam sparam = new ServiceSession.ServiceSessionParam();
		sparam.media = params.mediaType;
		Environment environment = ((UniverseCore.CoreManager) manager).environment;
		// Without an environment the network is reported as UNDEF rather than read from the
		// network monitor.
		sparam.network = environment != null ? environment.platform.networkMonitor.currentNetwork : AccessNetwork.UNDEF;
		sparam.regAppType = params.regAppType;
		sparam.preTimeStamp = params.preTimeStamp;
		sparam.postTimeStamp = params.postTimeStamp;
		sparam.enableE2ee = params.enableE2ee;
		sparam.kind = params.kind;
		sparam.svcCase = params.serviceCase;
		sparam.protocol = params.protocol;
		sparam.supportAudioVideo = params.supportAudioVideo;
		sparam.commParam = params.commParam;
		sparam.videoBitrateMode = params.videoBitrateMode;
		sparam.mixAddress = params.serviceId;
		sparam.mixPort = params.flags;
		sparam.mixZone = params.userName;
		sparam.vdsAddress = params.token;
		Session.SessionParam.ToneConfigParam tone = new Session.SessionParam.ToneConfigParam();
		ParamSet set = connInfo.getConnectionInfo().paramSet;
		// Each tone id is sessionKey when the matching param in the param set is non-null,
		// otherwise -1; trying and unavailable tones are always -1.
		tone.ringbackToneId = set.audioParam != null ? sessionKey : -1;
		tone.ringToneId = set.videoParam != null ? sessionKey : -1;
		tone.tryingToneId = -1;
		tone.unavailableToneId = -1;
		tone.endToneId = set.dataParam != null ? sessionKey : -1;
		tone.endThisToneId = set.screenParam != null ? sessionKey : -1;
		sparam.tone = tone;
		// PLANET targets use the bare id; other protocols join id and host, e.g. "u1" and "h1"
		// give "u1@h1".
		if (info.protocol == Protocol.PLANET) {
			sparam.targetUri = info.targetId;
		} else {
			sparam.targetUri = info.targetId + "@" + info.targetHost;
		}
		ServiceCommand command = new ServiceCommand(ServiceCommand.Type.CONNECT);
		command.handler = new ServiceSessionRequest(sparam);
		boolean sent = session.executeCommand(command);
		// The local user is registered only when the session accepted the CONNECT command;
		// otherwise false is returned with the user list untouched.
		if (sent)
		{
			String selfId = connInfo.session.userId;
			boolean running = false;
			// started is read under the controller's own monitor; with no controller the local
			// user starts with video disabled and not sending.
			if (videoController != null) synchronized (videoController) {
				running = videoController.started;
			}
			boolean hasStream = videoController != null && videoController.hasStream();
			userManager.selfUser = new GroupUserManager.LocalUser(selfId);
			userManager.selfUser.setVideoEnabled(running);
			userManager.selfUser.setSending(hasStream);
			userManager.updateUserState(userManager.selfUser);
			// After the self user is stored, the full user list is posted so listeners see the
			// local participant right away.
			userManager.eventSink.post(new GroupAndromeda.AllUsers(userManager.getAllUsers()));
		}
		return sent;
	}

	@Override
	public void initSession()
	{
		// Each call replaces both the session and the user manager, dropping any user state
		// tracked by the previous ones.
		session = new ServiceSession();
		userManager = new GroupUserManager(session, eventBus);
	}

	@Override
	public void onCallTerminated(CallTerminationCode code)
	{
		ServiceCommand command = new ServiceCommand(ServiceCommand.Type.DISCONNECT);
		SessionIdRequest param = new SessionIdRequest();
		// The DISCONNECT request carries the termination code's id in its sessionId field.
		param.sessionId = code.id;
		command.handler = param;
		session.executeCommand(command);
	}

	/**
	 * Null when there is no controller or stream, the native library is not loaded, or userId is
	 * empty. Otherwise the native side fills the info of that user's stream.
	 */
	@Override
	public VideoControl.StreamInfo getPeerStreamInfo(String userId)
	{
		// lock guards reads of videoController here and in hasVideo, stopLocalVideo and
		// handleVideoConnectionStateChange.
		synchronized (lock) {
			if (videoController == null) {
				return null;
			}
			MediaStream stream = videoController.stream;
			VideoControl.StreamInfo streamInfo = null;
			if (stream != null && NativeRegistry.isAvailable() && !TextUtils.isEmpty(userId)) {
				streamInfo = new VideoControl.StreamInfo();
				NativeRegistry.get().sessionApi.updateUserStreamInfo(stream.engine.address, userId, streamInfo);
			}
			return streamInfo;
		}
	}

	/** False under the same conditions in which getPeerStreamInfo returns null. */
	@Override
	public boolean hasVideo(String userId)
	{
		synchronized (lock) {
			if (videoController == null) {
				return false;
			}
			MediaStream stream = videoController.stream;
			return stream != null && NativeRegistry.isAvailable() && !TextUtils.isEmpty(userId)
					&& NativeRegistry.get().sessionApi.hasRemoteUserFrame(stream.engine.address, userId);
		}
	}

	@Override
	public GroupAndromeda.User getUser(String id)
	{
		return userManager.getUser(id);
	}

	@Override
	public Session<ServiceEvent> getSession()
	{
		return session;
	}

	@Override
	public boolean handleOtherEvent(AndromedaEvent event)
	{
		// Non-bridge events return false so another handler can take them; every bridge event
		// returns true, even when its payload type does not match.
		if (!(event.type instanceof SessionEventBridge.Type))
		{
			return false;
		}
		// bridge types in order: service, tone, audio, video
		switch (((SessionEventBridge.Type)event.type).ordinal())
		{
			case 0:
				if (event.payload instanceof ServiceEvent)
				{
					ServiceEvent sevent = (ServiceEvent)event.payload;
					Object payload = sevent.value;
					// Service event ordinals handled: 0 state, 2 user list, 3 video send state, 4
					// first frame, 5 remote video gone, 6 media state, 7 video request failure, 8
					// to 10 feature share; any other ordinal only reaches onEventProcessed.
					switch (sevent.type.ordinal())
					{
						case 0:
							if (payload instanceof ServiceStateEventData) {
								ServiceStateEventData sdata = (ServiceStateEventData)payload;
								if (sdata.state == null) break;
								AndromedaAnalytics analytics = null;
								// State ordinal 1 starts the call clock, 2 completes connection, 3
								// freezes the duration on disconnect, and 4 ends the call with
								// cleanUp.
								switch (sdata.state.ordinal()) {
									case 1:
										onServiceConnected(sdata);
										break;
									case 2:
										((UniverseCore.CoreManager) manager).setUserConfig(sdata.userConfig);
										VideoSendStateBuffer buffer = session.getLocalVideoSendState();
										boolean localBlur = buffer != null && buffer.getBlocked();
										// Re-sends the send state on connect, keeping the blocked
										// flag from the local buffer (false when there is none).
										session.setVideoSendState(isVideoPausedInternal(), localBlur);
										onConnected();
										break;
									case 3:
										updateCallDuration(System.nanoTime());
										onDisconnected();
										break;
									case 4:
										updateCallDuration(System.nanoTime());
										// Analytics are built only from non-empty stat info;
										// otherwise cleanUp receives null.
										if (!TextUtils.isEmpty(sdata.statInfo)) analytics = createAnalytics(sdata.statInfo);
										cleanUp(sdata.terminationCode, analytics);
										break;
								}
							}
							break;
						case 2:
							if (payload instanceof ServiceUserInfoData[]) {
								ServiceUserInfoData[] infos = (ServiceUserInfoData[])payload;
								// changed collects users whose state or media changed and is
								// posted as StateUsers; listChanged marks added or removed unknown
								// users and triggers a full AllUsers post; both posts happen after
								// the lock is released.
								ArrayList changed = new ArrayList();
								boolean listChanged = false;
								synchronized (userManager.lock) {
									int connectedCount = 0;
									int unknownCount = 0;
									Set<String> reportedIds = new HashSet<String>();
									// Per reported id: a CONNECTED user gets a media update; a
									// DISCONNECTED user is moved back to CONNECTED; any other id
									// is counted as unknown and created under
									// CONNECTED_UNKNOWN_USER if absent. Empty ids are skipped.
									for (ServiceUserInfoData info : infos) {
										if (TextUtils.isEmpty(info.getId())) continue;
										reportedIds.add(info.getId());
										GroupUserManager.ManagedUser connected = userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED).get(info.getId());
										if (connected == null) {
											// remove, not get, so the user leaves the DISCONNECTED
											// map before changeUserState moves it.
											GroupUserManager.ManagedUser disconnected = userManager.usersByState.get(GroupAndromeda.User.State.DISCONNECTED).remove(info.getId());
											if (disconnected == null) {
												unknownCount++;
												GroupUserManager.ManagedUser unknown = userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER).get(info.getId());
												if (unknown == null) {
													GroupUserManager.ManagedUser member = new GroupUserManager.ManagedUser(info.getId());
													member.setVideoAvailable(info.getMedia().isVideoSupported());
													boolean hasUnsupportedMedia = info.hasUnsupportedMedia();
													if (member.mediaSupported != hasUnsupportedMedia) {
														member.mediaSupported = hasUnsupportedMedia;
													}
													userManager.changeUserState(member, GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER);
													listChanged = true;
												} else if (userManager.updateUserMediaType(unknown, info.getMedia(), info.hasUnsupportedMedia())) {
													changed.add(unknown);
												}
											} else {
												userManager.updateUserMediaType(disconnected, info.getMedia(), info.hasUnsupportedMedia());
												userManager.changeUserState(disconnected, GroupAndromeda.User.State.CONNECTED);
												connectedCount++;
												changed.add(disconnected);
											}
										} else {
											if (userManager.updateUserMediaType(connected, info.getMedia(), info.hasUnsupportedMedia())) {
												changed.add(connected);
											}
											connectedCount++;
										}
									}
									// trim connected users beyond the reported count
									Set<Map.Entry<String, GroupUserManager.ManagedUser>> connectedEntries = userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED).entrySet();
									Iterator<Map.Entry<String, GroupUserManager.ManagedUser>> connectedIterator = connectedEntries.iterator();
									// Entries whose id was not reported are dropped until the
									// map's size equals connectedCount, so only members missing
									// from the report move to DISCONNECTED.
									while (connectedEntries.size() > connectedCount) {
										Map.Entry<String, GroupUserManager.ManagedUser> entry = connectedIterator.next();
										if (reportedIds.contains(entry.getKey())) continue;
										connectedIterator.remove();
										userManager.changeUserState(entry.getValue(), GroupAndromeda.User.State.DISCONNECTED);
										changed.add(entry.getValue());
									}
									// trim unknown users beyond the reported count
									Set<Map.Entry<String, GroupUserManager.ManagedUser>> unknownEntries = userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER).entrySet();
									Iterator<Map.Entry<String, GroupUserManager.ManagedUser>> unknownIterator = unknownEntries.iterator();
									// Removes unknown entries in iteration order, detaching video
									// and marking each DISCONNECTED, until the map size equals
									// unknownCount; these removals set listChanged but are not
									// added to changed.
									while (unknownEntries.size() > unknownCount) {
										GroupUserManager.ManagedUser member = unknownIterator.next().getValue();
										userManager.detachVideo(member);
										member.setState(GroupAndromeda.User.State.DISCONNECTED);
										unknownIterator.remove();
										listChanged = true;
									}
								}
								if (listChanged) {
									userManager.eventSink.post(new GroupAndromeda.AllUsers(userManager.getAllUsers()));
								}
								if (!changed.isEmpty()) {
									userManager.eventSink.post(new GroupAndromeda.StateUsers(changed));
								}
							}
							break;
						case 3:
							if (payload instanceof UserVideoSendStateEventData) {
								UserVideoSendStateEventData vdata = (UserVideoSendStateEventData) payload;
								// A remote stream counts as blurred when paused or blocked; the
								// PauseEvent is posted only when setUserPaused reports a change,
								// but the controller mute is always applied.
								boolean blur = vdata.isPaused() || vdata.isBlocked();
								String id = vdata.id;
								videoController.setMute(id, blur);
								if (userManager.setUserPaused(id, blur)) {
									eventBus.post(new VideoControl.Group.PauseEvent(VideoControl.Group.Event.Target.PARTICIPANT, id, blur));
								}
								AndromedaLog.log(AndromedaLog.Level.INFO, "VideoBlur", "By processVideoSendStateEvent, blur - " + blur + ", id - " + id);
							}
							break;
						case 4:
							if (payload instanceof String) {
								String id = (String)payload;
								// FirstFrameEvent fires only on the first switch to sending; the
								// stream stays muted unless the user is known and PLAYING.
								if (userManager.setUserSending(id, true)) {
									eventBus.post(new VideoControl.Group.FirstFrameEvent(getEventTarget(id), id));
								}
								GroupUserManager.ManagedUser member = userManager.findUser(id);
								boolean blur = member == null || member.videoState != GroupAndromeda.User.VideoState.PLAYING;
								videoController.setMute(id, blur);
								AndromedaLog.log(AndromedaLog.Level.INFO, "VideoBlur", "By processVideoFirstFrameEvent, blur - " + blur + ", id - " + id);
							}
							break;
						case 5:
							if (payload instanceof String) {
								onRemoteVideoDisconnected((String)payload);
							}
							break;
						case 6:
							if (payload instanceof MediaStateEventData) {
								MediaStateEventData mdata = (MediaStateEventData)payload;
								if (mdata.state == null) break;
								// Media state ordinal 0 marks self as AUDIO_VIDEO, 1 activates
								// video and requests it, 2 withdraws the request, and 3 drops self
								// to AUDIO and deactivates video unless the termination code is
								// AUDIO. onMediaStateChanged runs for every non-null state.
								switch (mdata.state.ordinal()) {
									case 0:
										userManager.updateSelfMediaType(MediaType.AUDIO_VIDEO);
										break;
									case 1:
										sessionController.setVideoActive(true);
										handleVideoConnectionStateChange(userManager.setVideoRequested(true));
										break;
									case 2:
										handleVideoConnectionStateChange(userManager.setVideoRequested(false));
										break;
									case 3:
										if (mdata.videoTerminationCode != VideoTerminationCode.AUDIO) {
											userManager.updateSelfMediaType(MediaType.AUDIO);
										}
										if (mdata.videoTerminationCode != VideoTerminationCode.AUDIO) {
											sessionController.setVideoActive(false);
										}
										break;
								}
								onMediaStateChanged(mdata);
							}
							break;
						case 7:
							if (payload instanceof ServiceVideoRequestFailEventData) {
								ServiceVideoRequestFailEventData fdata = (ServiceVideoRequestFailEventData) payload;
								String id = fdata.id;
								boolean videoFailReceived = false;
								// Only a known member holding a resolution counts as a failure:
								// its id is removed from that resolution's video connections and
								// its resolution cleared.
								synchronized (userManager.lock) {
									GroupUserManager.ManagedUser member = userManager.findUser(id);
									if (member != null) {
										VideoResolution resolution = member.resolution;
										if (resolution != null) {
											userManager.videoConnections.get(resolution).remove(id);
											if (member.setResolution(null)) {
												userManager.notifyUsersChanged(Collections.singleton(member));
											}
											videoFailReceived = true;
										}
									}
								}
								// The mute and VideoDisconnectEvent are applied outside the user
								// lock, and only when a resolution was actually released.
								if (videoFailReceived) {
									videoController.setMute(fdata.id, true);
									eventBus.post(new VideoControl.Group.VideoDisconnectEvent(fdata.id));
									AndromedaLog.log(AndromedaLog.Level.INFO, "VideoBlur", "By processVideoRequestFailEvent, blur - " + true + ", id - " + fdata.id);
								}
							}
							break;
						case 8:
							if (payload instanceof FeatureShareMicEventData) {
								FeatureShareMicEventData mdata = (FeatureShareMicEventData) payload;
								String userId = mdata.userId;
								boolean mute = mdata.mute;
								userManager.findUser(userId);
								// Mirrors a shared mic state into mutedUsers the same way
								// setMicMuted does for self, then forwards the event data
								// unchanged.
								if (mute) {
									userManager.mutedUsers.add(userId);
								} else {
									userManager.mutedUsers.remove(userId);
								}
								eventBus.post(mdata);
							}
							break;
						case 9:
							if (payload instanceof FeatureShareEventData)
								eventBus.post(payload);
							break;

						case 10:
							if (payload instanceof FeatureShareResultEventData)
								eventBus.post(payload);
							break;
					}
					onEventProcessed(sevent);
				}
				break;
			case 1:
				if (event.payload instanceof ToneEvent)
				{
					// Tone events go straight to the audio manager with no call-side state change.
					ToneEvent evt = (ToneEvent)event.payload;
					((UniverseCore.CoreManager) manager).getAudioManager().onToneEvent(evt);
				}
				break;
			case 2:
				if (event.payload instanceof AudioEvent)
				{
					// Audio ordinal 0 maps to onAudioStarted and 1 to onAudioStopped; others are
					// ignored.
					switch (((AudioEvent)event.payload).type.ordinal())
					{
						case 0:
							onAudioStarted();
							break;
						case 1:
							onAudioStopped();
							break;
					}
				}
				break;
			case 3:
				if (event.payload instanceof VideoEvent)
				{
					VideoEvent videoEvent = (VideoEvent)event.payload;
					// Only video event ordinal 2 with frame data is handled. TX frames are
					// attributed to the local user id and RX frames to the id in the data; an
					// empty id stops processing.
					if (videoEvent.type.ordinal() == 2 && videoEvent.payload instanceof VideoFrameEventData) {
						VideoFrameEventData data = (VideoFrameEventData)videoEvent.payload;
						String id = videoEvent.direction == MediaStream.Direction.TX ? connInfo.session.userId : data.userId;
						if (TextUtils.isEmpty(id)) break;
						// Only TX frames can raise FirstFrameEvent here; remote first frames
						// arrive as service event ordinal 4.
						if (videoEvent.direction == MediaStream.Direction.TX && userManager.setUserSending(id, true)) {
							eventBus.post(new VideoControl.Group.FirstFrameEvent(getEventTarget(id), id));
						}
						// Size and source change events are posted only for users the manager
						// already knows.
						if (data.isSizeChanged() && userManager.findUser(id) != null) {
							eventBus.post(new VideoControl.Group.StreamInfoEvent(getEventTarget(id), id, new VideoControl.StreamInfo(data)));
						}
						if (data.isSourceChanged() && userManager.findUser(id) != null) {
							eventBus.post(new VideoControl.Group.StreamChangeEvent(getEventTarget(id), id, new VideoControl.StreamInfo(data)));
						}
					}
				}
		}
		return true;
	}

	/**
	 * Default no-op hooks for subclasses; onEventProcessed runs after every ServiceEvent payload,
	 * handled or not.
	 */
	public void onEventProcessed(ServiceEvent event)
	{}

	public void onAudioStopped()
	{}

	public void onAudioStarted()
	{}

	public void onRemoteVideoDisconnected(String userId)
	{}

	@Override
	public Collection<GroupAndromeda.User> getUsers()
	{
		return userManager.getAllUsers();
	}

	@Override
	public final void releaseSession()
	{
		// The close result is logged only when core logging is enabled; it is otherwise discarded.
		ResultCode code = session.close();
		if (AndromedaCoreLogger.isCoreLogEnabled()) AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "releaseSession|" + code);
	}

	@Override
	public void onVideoStopped()
	{
		session.setVideoSendState(isVideoPausedInternal(), false);
	}

	@Override
	public void resumeVideo()
	{
		super.resumeVideo();
		// Clears the pause flag but keeps the blocked flag from the local buffer, so a blocked
		// stream stays blocked.
		VideoSendStateBuffer buffer = session.getLocalVideoSendState();
		boolean localBlur = buffer != null && buffer.getBlocked();
		session.setVideoSendState(false, localBlur);
		// With no connection info the id is null. The self PauseEvent is posted whether or not
		// setUserPaused reports a change.
		String id = connInfo == null ? null : connInfo.session.userId;
		userManager.setUserPaused(id, false);
		eventBus.post(new VideoControl.Group.PauseEvent(VideoControl.Group.Event.Target.MY_STREAM, id, false));
	}

	public void stopLocalVideo()
	{
		synchronized (lock)
		{
			if (videoController != null)
				videoController.start();
		}
	}

	public VideoControl.Group.Event.Target getEventTarget(String id)
	{
		// Without connection info every id maps to MY_STREAM; TextUtils.equals also handles a null
		// id.
		if (connInfo == null) {
			return VideoControl.Group.Event.Target.MY_STREAM;
		} else {
			return TextUtils.equals(id, connInfo.session.userId) ? VideoControl.Group.Event.Target.MY_STREAM : VideoControl.Group.Event.Target.PARTICIPANT;
		}
	}

	public AndromedaAnalytics createAnalytics(String statInfo)
	{
		// Audio statistics are written into a fresh JSON object and passed in serialized form
		// alongside the service stat info.
		JSONObject json = new JSONObject();
		((UniverseCore.CoreManager) manager).getAudioManager().fillStats(json);
		return new AndromedaAnalytics(statInfo, json.toString());
	}

	public void handleVideoConnectionStateChange(Set<GroupUserManager.VideoRequest> videoRequests) {
		// A null set is ignored. Requests for unknown users are skipped, and each remaining user
		// is muted unless its video state is PLAYING.
		if (videoRequests != null) {
			for (GroupUserManager.VideoRequest vreq : videoRequests) {
				GroupAndromeda.User user = userManager.getUser(vreq.userId);
				if (user == null) continue;
				// The lock is taken per user, so a controller that disappears mid-loop skips the
				// remaining users.
				synchronized (lock) {
					if (videoController == null) continue;
					boolean blur = user.getVideoState() != GroupAndromeda.User.VideoState.PLAYING;
					videoController.setMute(user.getId(), blur);
					AndromedaLog.log(AndromedaLog.Level.INFO, "VideoBlur", "By handleVideoConnectionStateChange - " + blur + ", id - " + user.getId());
				}
			}
		}
	}

	public void setVideoMode(boolean mode)
	{
		sessionController.setAudioMode(mode);
	}

	@Override
	public void stopVideo()
	{
		super.stopVideo();
		VideoSendStateBuffer buffer = session.getLocalVideoSendState();
		boolean localBlur = buffer != null && buffer.getBlocked();
		// Mirror of resumeVideo: sets the pause flag, keeps the blocked flag and posts a self
		// PauseEvent unconditionally.
		session.setVideoSendState(true, localBlur);
		String id = connInfo == null ? null : connInfo.session.userId;
		userManager.setUserPaused(id, true);
		eventBus.post(new VideoControl.Group.PauseEvent(VideoControl.Group.Event.Target.MY_STREAM,  id, true));
	}

	@Override
	public int getCapacity()
	{
		// Counts CONNECTED plus CONNECTED_UNKNOWN_USER and excludes DISCONNECTED, reading both
		// maps under one lock so the sum is a consistent snapshot.
		synchronized (userManager.lock)
		{
			return userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED).size()
					+ userManager.usersByState.get(GroupAndromeda.User.State.CONNECTED_UNKNOWN_USER).size();
		}
	}

	public void onServiceConnected(ServiceStateEventData data) {
		// This is the startTime that updateCallDuration measures from. The e2ee flag from the
		// event overwrites the one in the connection info.
		startTime = System.nanoTime();
		connInfo.getConnectionInfo().enableE2ee = data.e2ee;
	}

	/**
	 * Called after the built-in handling of each media state event with a non-null state.
	 */
	public abstract void onMediaStateChanged(MediaStateEventData data);
}
