/*
 * Runs one call session on top of the core base class. initSession creates the CallSession.
 * activate logs it in and sends a MAKE_CALL command whose parameters come from createSessionParam.
 * releaseSession closes the session. callSession stays null until initSession runs, so every
 * method that dereferences it needs that call first. The video pause and resume paths keep the
 * session's local send state in step with the PauseEvent they post on the event bus.
 */
package app.call;

import android.net.Uri;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.audio.BandWidth;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCore;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.AndromedaManager;
import com.linecorp.andromeda.core.Environment;
import com.linecorp.andromeda.core.SessionEventBridge;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.CallSession;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.command.CallCommand;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.event.CallEvent;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import session.request.param.CallRequest.InitiatorCallRequest;
import session.request.param.CallRequest.TargetCallRequest;
import app.connection.MediaConnectionBase;
import app.media.tone.ToneSource;
import app.media.tone.UriToneSource;
import session.param.CallConnectionInfo;
import session.param.CallParams;
import session.param.ParamSet;

import java.util.concurrent.TimeUnit;

public abstract class BaseCallCore<ConnInfo extends MediaConnectionBase, ConnInfoProvider> 
		extends AndromedaCore<ConnInfo, ConnInfoProvider, CallEvent> {
	
	public CallSession callSession;
	public BandWidth bandWidth = BandWidth.NONE;
	
	public BaseCallCore(int id, AndromedaManager manager) {
		super(id, manager);
	}
	
	@Override
	public void onClose() {
		// On close the session's listener becomes a fresh bridge keyed by andromedaId and the
		// manager, while onReset sets it to null instead.
		callSession.listener = new SessionEventBridge<>(andromedaId, manager);
	}

	@Override
	public void onReset() {
		callSession.listener = null;
	}
	
	@Override
	public void onConnectionInfo(CallParams connectionInfo) {
		final String sep = "android.resource://";
		final String packageName = UniverseCore.instance.context.getPackageName();
		final String packagePath = sep + packageName + '/';

		ParamSet tones = connectionInfo.tones;
		// A null tone set is replaced by an empty ParamSet, so all four slots below are filled,
		// and the assignment at the end stores it back on the CallParams even when it was created
		// here.
		if (tones == null) {
			tones = new ParamSet();
		}
		if (tones.audioParam == null) {
			Uri uri = Uri.parse(packagePath + "2131427332");
			ToneSource toneSource = new UriToneSource(uri);
			tones.audioParam = toneSource;
		}
		if (tones.videoParam == null){
			Uri uri = Uri.parse(packagePath + "2131427331");
			ToneSource toneSource = new UriToneSource(uri);
			tones.videoParam = toneSource;
		}
		if (tones.dataParam == null) {
			Uri uri = Uri.parse(packagePath + "2131427330");
			ToneSource toneSource = new UriToneSource(uri);
			tones.dataParam = toneSource;
		}
		// The screen tone falls back to the same URI as the data tone.
		if (tones.screenParam == null) {
			Uri uri = Uri.parse(packagePath + "2131427330");
			ToneSource toneSource = new UriToneSource(uri);
			tones.screenParam = toneSource;
		}
		connectionInfo.tones = tones;
	}
	
	@Override
	public void onVideoUpdate() {
		final boolean paused = isVideoPausedInternal();
		// onVideoUpdate and onVideoStopped send the same paused flag and differ only in the second
		// argument, true here and false there.
		callSession.setVideoSendState(paused, true);
	}
	
	@Override
	public boolean activate() {
		CallConnectionInfo info = connInfo.callInfo;
		// Video counts as enabled only for AUDIO_VIDEO; a target passes that flag to the session
		// controller before login, while an initiator skips this step.
		boolean enableVideo = (connInfo.getMediaType() == MediaType.AUDIO_VIDEO);
		if (info.isTarget) {
			sessionController.setTarget(enableVideo);
		}
		if (enableVideo) {
			// videoController is read under lock and may be null, in which case no video is
			// started.
			synchronized (lock) {
				if (videoController != null) {
					videoController.start();
				}
			}
		}
		// A failed login is logged and returns false before any call command is built.
		ResultCode retval = callSession.login(connInfo.session);
		if (retval != ResultCode.SUCCESS) {
			AndromedaLog.log(AndromedaLog.Level.INFO, "connectSession", "session init [" + retval + "]");
			return false;
		}

		// For example, userId "u1" and domain "d1" give "u1@d1"; only the target branch uses this
		// URI, and the initiator passes userId, domain and peerName separately.
		final String uri = info.userId + '@' + info.domain;
		final boolean result;
		// Both branches build a MAKE_CALL command and differ only in its handler, so the return
		// value is whatever executeCommand reports.
		if (info.isTarget) {
			CallSession.TargetInfo targetInfo = new CallSession.TargetInfo(uri, info.domain);
			CallSession.CallSessionParam sessionParam = createSessionParam();
			CallCommand command = new CallCommand(CallCommand.Type.MAKE_CALL);
			command.handler = new TargetCallRequest(targetInfo, sessionParam);
			result = callSession.executeCommand(command);
		} else {
			CallSession.InitiatorInfo initiatorInfo = new CallSession.InitiatorInfo(connInfo.callInfo.userId, info.domain, info.peerName);
			CallSession.CallSessionParam sessionParam = createSessionParam();
			CallCommand command = new CallCommand(CallCommand.Type.MAKE_CALL);
			command.handler = new InitiatorCallRequest(initiatorInfo, sessionParam);
			result = callSession.executeCommand(command);
		}
		return result;
	}
	
	@Override
	public final void initSession() {
		callSession = new CallSession();
	}

	@Override
	public void onCallTerminated(CallTerminationCode code) {
		// Only the numeric id of the termination code reaches the session.
		callSession.disconnectCall(code.id);
	}
	
	@Override
	public Session getSession() {
		return callSession;
	}
	
	@Override
	public final void releaseSession() {
		// The close result is only logged, and only when core logging is enabled.
		ResultCode result = callSession.close();
		if (AndromedaCoreLogger.isCoreLogEnabled()) {
			AndromedaLog.log(AndromedaLog.Level.INFO, "Andromeda-" + andromedaId, "releaseSession|" + result);
		}
	}
	
	@Override
	public void onVideoStopped() {
		final boolean paused = isVideoPausedInternal();
		callSession.setVideoSendState(paused, false);
	}
	
	@Override
	public void resumeVideo() {
		super.resumeVideo();
		
		VideoSendStateBuffer videoSendState = callSession.getLocalVideoSendState();
		// A missing send-state buffer counts as not blocked; if the buffer reports blocked, the
		// call becomes setVideoSendState(false, true), so resuming never clears a block.
		boolean localBlocked = videoSendState == null ? false : videoSendState.getBlocked();
		callSession.setVideoSendState(false, localBlocked);

		// resumeVideo and stopVideo mirror each other: both the send state's paused flag and the
		// posted PauseEvent's are false here and true there.
		eventBus.post(new VideoControl.Personal.PauseEvent(VideoControl.Personal.Event.Target.MY_STREAM, false));
	}
	
	@Override
	public void stopVideo() {
		super.stopVideo();
		
		VideoSendStateBuffer videoSendState = callSession.getLocalVideoSendState();
		// Same lookup as in resumeVideo, so a block is kept while pausing too.
		boolean localBlocked = videoSendState == null ? false : videoSendState.getBlocked();
		
		callSession.setVideoSendState(true, localBlocked);

		eventBus.post(new VideoControl.Personal.PauseEvent(VideoControl.Personal.Event.Target.MY_STREAM, true));
	}
	
	public final CallSession.CallSessionParam createSessionParam() {
		// Needs connInfo and its callInfo set; most fields are copied straight from callInfo.
		CallConnectionInfo info = connInfo.callInfo;
		CallSession.CallSessionParam sessionParam = new CallSession.CallSessionParam();
		sessionParam.media = info.mediaType;
		// The manager must be a CoreManager, or this cast throws. Without an environment the
		// network is sent as UNDEF.
		Environment env = ((UniverseCore.CoreManager) manager).environment;
		sessionParam.network = env == null ? AccessNetwork.UNDEF : env.platform.networkMonitor.currentNetwork;

		sessionParam.regAppType = info.regAppType;
		sessionParam.preTimeStamp = info.preTimeStamp;
		sessionParam.postTimeStamp = info.postTimeStamp;
		sessionParam.enableE2ee = info.enableE2ee;
		sessionParam.protocol = info.protocol;
		sessionParam.supportAudioVideo = info.supportAudioVideo;
		sessionParam.kind = info.kind;
		sessionParam.subSystem = info.subSystem;
		// aggrSetupNet is fixed at 0, and exchangeData, serviceTicketData and locale are always
		// sent as null.
		sessionParam.aggrSetupNet = 0;
		sessionParam.commParam = info.commParam;
		sessionParam.exchangeData = null;
		sessionParam.serviceTicketData = null;
		sessionParam.entertainment = info.entertainment;
		sessionParam.videoBitrateMode = info.videoBitrateMode;
		sessionParam.locale = null;

		// tones must be non-null here or the reads below throw; audio maps to ringback, video to
		// ring, data to end and screen to endThis, each taking sessionKey when present and -1 when
		// absent.
		ParamSet tones = connInfo.callInfo.tones;
		Session.SessionParam.ToneConfigParam toneConfigParam = new Session.SessionParam.ToneConfigParam();
		toneConfigParam.ringbackToneId = tones.audioParam == null ? -1 : sessionKey;
		toneConfigParam.ringToneId = tones.videoParam == null ? -1 : sessionKey;
		toneConfigParam.tryingToneId = -1; // no tryingTone
		toneConfigParam.unavailableToneId = -1; // no unavailableTone
		toneConfigParam.endToneId = tones.dataParam == null ? -1 : sessionKey;
		toneConfigParam.endThisToneId = tones.screenParam == null ? -1 : sessionKey;
		sessionParam.tone = toneConfigParam;
		
		return sessionParam;
	}

	public final void updateDuration(long current) {
		// A startTime of 0 means not started and gives 0; otherwise the nanosecond difference is
		// truncated to whole seconds, so 2,500,000,000 ns gives 2, then narrowed to int.
		lastDuration = startTime == 0 ? 0 : (int) TimeUnit.SECONDS.convert(current - startTime, TimeUnit.NANOSECONDS);
	}
}
