/*
 * Bridges Java and a native library in two directions. Public static entry points take raw int and
 * long event arguments, turn selected ones into enum values and pass them to one registered
 * AmpJNICallback. The many native declarations expose call, service, audio, video, configuration
 * and struct-access functions to Java. The only Java-side state is the static callBack field:
 * ampJniSetCallbackObject writes it and every entry point reads it, and while it is null an event
 * is dropped before any conversion runs. Nothing queues events, so a callback must be registered
 * before events are expected. The struct sections share one shape: a new_ function returns a long,
 * field accessors take that long first, and a delete_ function takes it last.
 */
package jp.quatenex.amp.android.core.jni;

import jp.quatenex.amp.android.core.jni.constant.AmpCallEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpErrT;
import jp.quatenex.amp.android.core.jni.constant.AmpManReportT;
import jp.quatenex.amp.android.core.jni.constant.AmpMioAudioEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpSvcEventT;
import jp.quatenex.amp.android.core.jni.constant.AmpToneDescriptT;
import jp.quatenex.amp.android.core.jni.constant.AmpTonePlayerOperationT;

/**
 * Every member is static, so the class holds no per-instance state; there is one bridge and one
 * registered callback for each loaded copy of the class.
 */
public class AmpJNIInterface {
    /**
     * Every entry point reads this field and ampJniSetCallbackObject replaces it. It starts as
     * null, the default for a static reference field, so events that arrive before registration
     * are discarded.
     */
    private static AmpJNICallback callBack;

    /**
     * Stores cb as the only receiver. A later call replaces the earlier receiver rather than
     * adding a second one. Passing null stops forwarding for all six event kinds at once, because
     * each entry point checks the field before doing anything else. The argument is stored as
     * given, with no checks.
     */
    public static void ampJniSetCallbackObject(AmpJNICallback cb) {
        callBack = cb;
    }

    /**
     * Maps a manager report to onManagerReport. manRpt selects the AmpManReportT, para3 selects
     * the AmpErrT, and result goes through as the raw long. para1 and para2 do not reach the
     * callback. For example, a report with result 0 becomes onManagerReport(convertEnum(manRpt),
     * 0, convertEnum(para3)).
     */
    public static void AmpJNICallback_onAmpReportEvent(int manRpt, long result, int para1, long para2, int para3){
        if (callBack != null) {
            // The conversions sit inside the null check, so no enum lookup runs when no callback
            // is registered. The value convertEnum returns for a code is forwarded without further
            // checks, and any exception it throws propagates to the caller of this method.
            AmpManReportT reportType = AmpManReportT.convertEnum(manRpt);
            // The error code comes from the int para3, not from the long result; result keeps its
            // raw value in the next call.
            AmpErrT errorCode = AmpErrT.convertEnum(para3);
            callBack.onManagerReport(reportType, result, errorCode);
        }
    }

    /**
     * Maps a call event to onCallEvent. The first argument is forwarded as the call id, eventType
     * selects the AmpCallEventT, and para1 is forwarded as the status code. para2 and para3 are
     * not passed on.
     */
    public static void AmpJNICallback_onAmpCallEvent(long result, int eventType, long para1, int para2, long para3){
        if (callBack != null) {
            // Only a rename: result is used as the call id with no conversion, so whatever the
            // caller puts in the first argument arrives as the id.
            long callId = result;
            AmpCallEventT eventT = AmpCallEventT.convertEnum(eventType);
            // para1 goes through as a 64-bit status code with no range checks, so any long value
            // reaches the callback unchanged.
            long statusCode = para1;
            callBack.onCallEvent(callId, eventT, statusCode);
        }
    }

    /**
     * Maps a tone player event. toneDescriptID and event become enum values, toneID is forwarded
     * as the player id, and result and para2 are not passed on.
     */
    public static void AmpJNICallback_onTonePlayerEvent(long result, int toneID, int toneDescriptID, int event, long para2){
        if (callBack != null) {
            // Each conversion reads only its own argument, so their order does not matter. Both
            // are done before the call, so the callback receives typed values.
            AmpToneDescriptT toneDescriptT = AmpToneDescriptT.convertEnum(toneDescriptID);
            AmpTonePlayerOperationT tonePlayerOperationT = AmpTonePlayerOperationT.convertEnum(event);

            // toneID is an int, so the player id stays an int here, unlike the long ids the call
            // and service entry points forward.
            int playerId = toneID;
            callBack.onTonePlayerOperation(playerId, toneDescriptT, tonePlayerOperationT);
        }
    }

    /**
     * Same shape as the call event entry point, but eventType is looked up in AmpSvcEventT and the
     * result goes to onServiceEvent. The first argument is again forwarded under the name callId,
     * and para1 as the status code.
     */
    public static void AmpJNICallback_onAmpServiceEvent(long result, int eventType, long para1, int para2, long para3){
        if (callBack != null) {
            long callId = result;
            // The int is looked up in a different enum than on the call path, so one numeric value
            // can mean different events in the two entry points.
            AmpSvcEventT eventT = AmpSvcEventT.convertEnum(eventType);
            long statusCode = para1;
            callBack.onServiceEvent(callId, eventT, statusCode);
        }
    }

    /**
     * Maps an audio I/O event. Only audioEvent is forwarded, as an AmpMioAudioEventT.
     * callBackData, para1 and para2 are not passed on, so the callback receives the event kind
     * alone.
     */
    public static void AmpJNICallback_onAmpMioAudioEvent(long callBackData, int audioEvent, long para1, long para2) {
        if (callBack != null) {
            // The result of this conversion is the only value onMioAudioEvent receives.
            AmpMioAudioEventT eventT = AmpMioAudioEventT.convertEnum(audioEvent);
            callBack.onMioAudioEvent(eventT);
        }
    }

    /**
     * Maps a video stream event with no enum conversion. handle, result, event and param go to
     * onMiscEvent as raw ints in that order, which matches the parameter order once src is
     * skipped. src is not forwarded.
     */
    public static void AmpJNICallback_onAmpVideoStreamEvent(int c_handle, String src, int result, int event, int param){
        if (callBack != null) {
            // Only a rename. The handle here is an int, unlike the long handles most native
            // declarations below take.
            int handle = c_handle;
            callBack.onMiscEvent(handle, result, event, param);
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    // Call
    static native int ampKitCreateSvcSync(long[] arg0, String arg1, String arg2, String arg3, String arg4, int arg5, int arg6, int arg7);
    /**
     * Call and service functions take a long first, matching the values the Sync creators write
     * into their arrays. Most of them return an int. None is public, so only classes in this
     * package can call them directly.
     */
    static native int ampKitDisconnectService(long arg0, int arg1);
    static native int ampKitReleaseService(long arg0);
    static native int ampKitReleaseSvcSync(long arg0);
    static native int ampKitServiceVideoStart(long arg0);
    static native int ampKitServiceVideoEnd(long arg0, int arg1);
    /**
     * The Sync creators take a long[] as their first argument. An array is passed by reference, so
     * any value the native side stores in it is visible to the caller after return, which a
     * primitive long argument cannot provide.
     */
    static native int ampKitCreateCallSync(long[] arg0, String arg1, String arg2, String arg3, String arg4, int arg5, int arg6, int arg7);
    /**
     * Twenty positional arguments, typed only as int, long and String. A swapped pair of ints or
     * longs still compiles, so callers must match the native parameter order exactly.
     */
    static native int ampKitConnectService(long arg0, String arg1, int arg2, int arg3, int arg4, long arg5, long arg6, String arg7, int arg8, int arg9, int arg10, int arg11, int arg12, int arg13, long arg14, long arg15, long arg16, long arg17, int arg18, int arg19);
    static native float ampKitGetCallQuality(long arg0);
    static native float ampKitGetServiceQuality(long arg0);
    static native int ampKitGetServiceDurationSec(long arg0);
    static native String ampKitGetServiceUserInfoDomain(long arg0);
    static native String ampKitGetServiceMonInfoVideo(long arg0);
    static native int ampKitRequestParticipantInfo(long arg0, long[] arg1);
    /**
     * Thirty-two positional arguments. From arg13 to arg24, int and boolean alternate in pairs,
     * and the compiler catches a swap only where the two types differ.
     */
    static native int ampKitConnectCall(long arg0, String arg1, String arg2, String arg3, boolean arg4, int arg5, int arg6, int arg7, int arg8, int arg9, int arg10, long arg11, long arg12, int arg13, boolean arg14, int arg15, boolean arg16, int arg17, boolean arg18, int arg19, boolean arg20, int arg21, boolean arg22, int arg23, boolean arg24, long arg25, long arg26, long arg27, long arg28, int arg29, String arg30, int arg31);
    static native int ampKitReleaseCall(long arg0);
    static native int ampKitReleaseCallSync(long arg0);
    static native int ampKitDisconnectCall(long arg0, int arg1);
    static native int ampKitBypassCommandCancelCall(String arg0, String arg1, int arg2);
    static native int ampKitVideoStart(long arg0);
    static native int ampKitVideoEnd(long arg0, int arg1);
    static native int ampKitAcceptAudCall(long arg0);
    static native int ampKitAcceptVidCall(long arg0);
    static native int ampKitCallUIStampDisconnect(long arg0);
    static native String ampKitGetDescriptionForParticipants(long arg0);
    /**
     * Returns a Java byte array rather than a long, so the result is ordinary Java memory that the
     * garbage collector reclaims.
     */
    static native byte[] ampKitCompressStatInfo(String arg0, int arg1);
    /**
     * Open takes two longs and reports success as a boolean, while close takes no arguments, so
     * close acts on state held by the native side rather than on a value passed in.
     */
    static native void ampKitMioAudioClose();
    static native boolean ampKitMioAudioOpen(long arg0, long arg1);
    static native int ampKitGetCallDurationSec(long arg0);
    static native String ampKitGetMonInfoVideo(long arg0);
    static native String ampKitGetMonInfoAudio(long arg0);
    static native String ampKitGetMonInfoMedia(long arg0);
    static native String ampKitGetUserInfoDomain(long arg0);
    static native int ampKitGetAudioQuality(long arg0);
    static native int ampKitGetVideoQuality(long arg0);
    /**
     * Neither the mute getter nor the mute setter takes a handle, so the mute state they read and
     * write is not tied to any call argument.
     */
    static native boolean ampKitIsAudioPlayMute();
    /**
     * Has the same (int, String, int, String) signature as ampKitLog further down.
     */
    static native void ampKitLogFormat(int arg0, String arg1, int arg2, String arg3);
    static native void ampKitAudioPlayMute(boolean arg0);
    static native int ampKitGetRemoteVideoSupport(long arg0);
    static native int ampKitGetRemoteVideoPaused(long arg0);
    static native int ampKitGetRemoteVideoBlocked(long arg0);
    static native void ampKitSetLocalVideoSendState(long arg0, int arg1, int arg2);
    static native int ampKitSendDtmf(long arg0, int arg1);
    static native void ampKitRequestSendAppStringData(long arg0, String arg1, String arg2);
    static native void ampKitJniCopyInteger(long arg0, int arg1);
    static native void ampKitSetServiceLocalVideoSendState(long arg0, int arg1, int arg2);

    // Mio Audio
    static native void ampKitMioAudioLinkIO(long arg0, long arg1, boolean arg2, boolean arg3, boolean arg4);
    /**
     * Audio I/O functions in this group take a long first, the same type that
     * ampKitMioAudioCreateSync returns from its int argument.
     */
    static native void ampKitMioAudioReleaseSync(long arg0);
    static native long ampKitMioAudioCreateSync(int arg0);
    /**
     * The result is declared as Object, so callers must cast it to the type the native side
     * builds. A wrong cast fails only at run time, with a ClassCastException.
     */
    static native Object ampKitMioAudioGetPCMLevel();
    /**
     * Effect start reports success as a boolean, while ampKitMioAudioStartMix below returns an
     * int.
     */
    static native boolean ampKitMioInputVideoAudioEffectStart(long arg0, String arg1, int arg2, boolean arg3);
    static native void ampKitMioInputVideoAudioEffectStop(long arg0);
    static native void ampKitMioAudioSetAudioMode(long arg0, boolean arg1);
    static native void ampKitMioAudioSetRoute(long arg0, int arg1);
    static native void ampKitMioAudioSetVolume(long arg0, float arg1);
    static native void ampKitMioAudioSetMute(long arg0, boolean arg1);
    static native void ampKitMioAudioStartBlankAudio(long arg0);
    static native void ampKitMioAudioStopBlankAudio(long arg0);
    static native int ampKitMioAudioStartMix(long arg0, String arg1, int arg2, boolean arg3);
    /**
     * Mix stop takes a long, an int and a boolean; the int has the same type as the value
     * ampKitMioAudioStartMix returns.
     */
    static native void ampKitMioAudioStopMix(long arg0, int arg1, boolean arg2);

    // Mio Video
    static native boolean ampKitMioVideoSkipFrame(int arg0, long arg1, long arg2);
    /**
     * An NV21 frame is passed as a whole Java byte array, together with five ints, a flag and a
     * long.
     */
    static native void ampKitMioVideoSendNV21JArray(byte[] arg0, int arg1, int arg2, int arg3, int arg4, int arg5, boolean arg6, long arg7);
    /**
     * Screen data is typed as Object, so any reference compiles here, and a mismatch with what
     * native code expects shows up only at run time.
     */
    static native void ampKitMioVideoSendScreenData(Object arg0, int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, boolean arg8, long arg9, long arg10);
    /**
     * Screen share start and stop take no handle, unlike the per-call video start and end
     * functions above.
     */
    static native void ampKitMioVideoScreenShareStart();
    static native void ampKitMioVideoScreenShareStop();

    // Core Init
    static native int ampKitJniInitAndroid(Object arg0, long arg1);
    /**
     * Most core getters take no arguments and return an int read from the native side.
     * ampKitJniRelease takes a long and returns nothing.
     */
    static native int ampKitGetLogLevel();
    static native int ampKitGetPlayLevel();
    static native String ampKitGetAccessNetworkName(int arg0);
    static native int ampKitGetRecordLevel();
    static native int ampKitGetAecSwitch();
    static native int ampKitGetDisableBuiltInAEC();
    /**
     * Returns void, so the caller gets no status from the release.
     */
    static native void ampKitJniRelease(long callStateHandle);
    static native int ampKitJniSysIsNeonSupport();

    // Audio settings
    static native int ampKitConfigAudioSettingAudioModeCall();
    /**
     * Two parallel families follow, each taking no arguments and returning an int. Names with
     * Config read one set of audio values and names without it read another. The Config ringtone
     * and ringback getters are declared further down, next to ampKitSetWifiSsid.
     */
    static native int ampKitConfigAudioSettingRecordSampleRate();
    static native int ampKitConfigAudioSettingPlaySampleRate();
    static native int ampKitConfigAudioSettingRecordBuffer();
    static native int ampKitConfigAudioSettingPlayBuffer();
    static native int ampKitConfigAudioRecordSettingDriver();
    static native int ampKitConfigAudioPlaySettingDriver();
    static native int ampKitConfigAudioSettingBluetoothAudioMode();
    static native int ampKitConfigAudioSettingBluetoothConnectionDelay();
    static native int ampKitConfigAudioSettingRecordStreamType();
    static native int ampKitConfigAudioSettingPlayStreamType();
    /**
     * The family without Config starts here and has the same members as the Config family, plus
     * ringtone and ringback at its end.
     */
    static native int ampKitAudioSettingAudioModeCall();
    static native int ampKitAudioSettingRecordSampleRate();
    static native int ampKitAudioSettingPlaySampleRate();
    static native int ampKitAudioSettingRecordBuffer();
    static native int ampKitAudioSettingPlayBuffer();
    static native int ampKitAudioRecordSettingDriver();
    static native int ampKitAudioPlaySettingDriver();
    static native int ampKitAudioSettingBluetoothAudioMode();
    static native int ampKitAudioSettingBluetoothConnectionDelay();
    static native int ampKitAudioSettingRecordStreamType();
    static native int ampKitAudioSettingPlayStreamType();
    static native int ampKitAudioSettingRingtoneStreamType();
    static native int ampKitAudioSettingRingbacktoneStreamType();
    /**
     * Unlike its neighbours, this takes a String and returns an int status.
     */
    static native int ampKitHandleLocalIPChanged(String arg0);

    // MultiUserVideo
    native static int ampKitConfigVideoSettingMaxResoulutionW();
    /**
     * The modifiers are written as native static here rather than static native; Java treats both
     * orders the same.
     */
    native static int ampKitConfigVideoSettingMaxResoulutionH();
    native static int ampKitConfigVideoSettingGetConferenceLayerType();
    native static int ampKitConfigVideoSettingIsEffectSupport();
    native static int ampKitConfigVideoSettingIsConferenceSupport();

    // SystemCheck
    native static boolean isAvailableHandsetDevice();
    /**
     * The system checks return a boolean with no arguments, unlike the int flags the settings
     * getters return.
     */
    native static boolean isMicSrcVoiceCommunicationAvailable();

    /**
     * Config-family stream type getters for ringtone and ringback, declared apart from the rest of
     * that family above.
     */
    static native void ampKitSetWifiSsid(String arg0);
    static native int ampKitConfigAudioSettingRingtoneStreamType();
    static native int ampKitConfigAudioSettingRingbacktoneStreamType();
    static native String ampKitGetLogFilePath();


    /**
     * Takes a String, while ampKitGetAccessNetworkName above takes an int and returns a String.
     */
    static native void ampKitSetAccessNetworkName(String arg0);
    static native long ampKitGetCurrentTime();
    static native int ampKitJniDeinitAndroid();
    static native boolean ampKitMioAudioPlayOnlyOpen(long arg0);
    static native void ampKitLog(int arg0, String arg1, int arg2, String arg3);
    static native void ampKitSetIPChanged(String arg0);
    static native void ampKitJniCloseRawFile(int arg0);
    static native String ampKitGetLocalHostIP();
    /**
     * The Alloc functions return a plain long. The garbage collector does not track primitive
     * values, so whatever a returned long refers to is not released by Java collection.
     */
    static native long ampKitJniAllocRawFilePath(int arg0, long arg1, long arg2);
    static native long ampKitJniAllocString(String arg0);
    static native long ampKitJniAllocBytes(int arg0);
    static native long ampKitJniAllocInteger(int arg0);
    static native int ampKitJniDupFileDescriptor(int arg0);
    static native String ampKitJniGetAmpLibVersion();
    /**
     * The Convert functions read back through a long, the same type the Alloc functions return,
     * and give back a Java int or String.
     */
    static native int ampKitJniConvertInteger(long arg0);
    static native String ampKitJniConvertString(long arg0);
    static native int ampKitAddToneResource(String arg0);
    /**
     * The worker thread start and stop functions are both Sync variants returning an int status.
     */
    static native int ampKitWorkerThreadStartSync();
    static native int ampKitWorkerThreadStopSync();
    static native void ampKitMioAudioPlayOnlyClose();
    /**
     * Returns an int rather than a boolean, so callers compare the value instead of testing it
     * directly.
     */
    static native int ampKitIsInitialized();
    /**
     * The state getters take a long and return an int. Even the IsSupported queries return an int
     * rather than a boolean.
     */
    static native int ampKitGetStateDuration(long arg0);
    static native void ampKitMioAudioRecordOnlyClose();
    static native boolean ampKitMioAudioRecordOnlyOpen(long arg0);
    static native int ampKitGetStateIsAudioSupported(long arg0);
    static native void ampKitDestroy();
    static native int ampKitGetStateIsVideoSupported(long arg0);
    static native int ampKitGetStateIsOnAirSupported(long arg0);
    static native int ampKitGetStateLastReleasedCall(long arg0);
    static native int ampKitGetStateLastReleasedVideo(long arg0);
    static native int ampKitGetStateLastReleasedService(long arg0);
    /**
     * Takes an int rather than a per-connection long, unlike ampKitDisconnectCall and
     * ampKitDisconnectService.
     */
    static native int ampKitTryDisconnectAll(int arg0);
    static native void ampKitSetUsingVideoEffect(int arg0);
    static native void ampKitSetLogLevel(int arg0);


    /**
     * A second video settings family without Config, parallel to the Config family above and using
     * the same Resoulution spelling.
     */
    static native int ampKitVideoSettingMaxResoulutionW();
    static native int ampKitVideoSettingMaxResoulutionH();
    static native int ampKitVideoSettingGetConferenceLayerType();
    static native int ampKitVideoSettingIsConferenceSupport();
    static native int ampKitVideoSettingIsEffectSupport();

    /**
     * The stream creator returns a long, which has the type the other ampVideoMediaStream
     * functions take first and that ampVideoMediaStreamDestroyed takes as its only argument.
     */
    static native long ampVideoMediaStreamCreate();
    static native void ampVideoMediaStreamDestroyed(long arg0);
    /**
     * The read and write handles are derived from a stream value and returned as separate longs.
     */
    static native long ampVideoMediaStreamGetReadMIOHandle(long arg0);
    static native long ampVideoMediaStreamGetWriteMIOHandle(long arg0);
    /**
     * Participant queries take a String key as well as the stream value; peer and capture queries
     * take only the stream value.
     */
    static native boolean ampVideoMediaStreamIsParticipantData(long arg0, String arg1);
    static native boolean ampVideoMediaStreamIsParticipantLandscape(long arg0, String arg1);
    static native boolean ampVideoMediaStreamIsPeerData(long arg0);
    static native boolean ampVideoMediaStreamIsPeerLandscape(long arg0);
    static native boolean ampVideoMediaStreamIsCaptureData(long arg0);
    static native boolean ampVideoMediaStreamIsCaptureLandscape(long arg0);
    static native void ampVideoMediaStreamSetPeerInputHandle(long arg0, long arg1);
    static native void ampVideoMediaStreamSetMyInputHandle(long arg0, long arg1);
    /**
     * The user input setter combines both forms: a stream value, an input value and a String key.
     */
    static native void ampVideoMediaStreamSetUserInputHandle(long arg0, long arg1, String arg2);
    /**
     * Video output objects follow the same create, configure and destroy shape.
     * ampVideoOutputSetStreamHandle links an output to a stream by passing both longs.
     */
    static native long ampVideoOutputHandleCreate();
    static native void ampVideoOutputHandleDestroy(long arg0);
    static native void ampVideoOutputSetStreamHandle(long arg0, long arg1);
    static native void ampVideoOutputActivate(long arg0, boolean arg1);
    static native void ampVideoOutputSetEnableOrientation(long arg0, boolean arg1);
    static native void ampVideoOutputSetDeviceRotation(long arg0, int arg1);
    static native void ampVideoOutputSetSourceFps(long arg0, int arg1);

    //AmpCallBriefing
    public static native long new_AmpCallBriefing();
    /**
     * Struct accessors start here. They are public, unlike the functions above, so code outside
     * this package can reach them. Each getter and setter takes the struct long first and the
     * field value second.
     */
    public static native int AmpCallBriefing_accNet_get(long callBriefing);
    public static native void AmpCallBriefing_accNet_set(long callBriefing, int accNet);
    public static native int AmpCallBriefing_kind_get(long callBriefing);
    public static native void AmpCallBriefing_kind_set(long callBriefing, int kind);
    public static native int AmpCallBriefing_media_get(long callBriefing);
    public static native void AmpCallBriefing_media_set(long callBriefing, int media);
    public static native int AmpCallBriefing_dir_get(long callBriefing);
    public static native void AmpCallBriefing_dir_set(long callBriefing, int dir);
    public static native int AmpCallBriefing_protocol_get(long callBriefing);
    public static native void AmpCallBriefing_protocol_set(long callBriefing, int protocol);
    public static native int AmpCallBriefing_subSystem_get(long callBriefing);
    public static native void AmpCallBriefing_subSystem_set(long callBriefing, int subSystem);
    /**
     * Takes the same long as the accessors. The caller's copy still holds the old value
     * afterwards, because native code cannot change a primitive argument in the caller.
     */
    public static native void delete_AmpCallBriefing(long callBriefing);

    //AmpCallMSEParamVideo
    public static native long new_AmpCallMSEParamVideo();
    /**
     * A single int field, with the same new, get, set and delete shape as the other struct groups.
     */
    public static native int AmpCallMSEParamVideo_termType_get(long callMSEParamVideo);
    public static native void AmpCallMSEParamVideo_termType_set(long callMSEParamVideo, int termType);
    public static native void delete_AmpCallMSEParamVideo(long callMSEParamVideo);

    //AmpCallMediaStateEventParam
    public static native long new_AmpCallMediaStateEventParam();
    /**
     * vid is a long, unlike the int media and state fields, so it keeps the full 64 bits it is
     * given.
     */
    public static native long AmpCallMediaStateEventParam_vid_get(long callMediaStateEventParam);
    public static native void AmpCallMediaStateEventParam_vid_set(long callMediaStateEventParam, long v);
    public static native int AmpCallMediaStateEventParam_media_get(long callMediaStateEventParam);
    public static native void AmpCallMediaStateEventParam_media_set(long callMediaStateEventParam, int media);
    public static native int AmpCallMediaStateEventParam_state_get(long callMediaStateEventParam);
    public static native void AmpCallMediaStateEventParam_state_set(long callMediaStateEventParam, int state);
    public static native void delete_AmpCallMediaStateEventParam(long callMediaStateEventParam);

    //AmpCallRemoteVidChangedSendStateParam
    public static native long new_AmpCallRemoteVidChangedSendStateParam();
    /**
     * Call and service remote-video params share the on and changed int fields; the service
     * variant further down adds src.
     */
    public static native int AmpCallRemoteVidChangedSendStateParam_on_get(long callRemoteVidChangedSendStateParam);
    public static native void AmpCallRemoteVidChangedSendStateParam_on_set(long callRemoteVidChangedSendStateParam, int on);
    public static native int AmpCallRemoteVidChangedSendStateParam_changed_get(long callRemoteVidChangedSendStateParam);
    public static native void AmpCallRemoteVidChangedSendStateParam_changed_set(long callRemoteVidChangedSendStateParam, int changed);
    public static native void delete_AmpCallRemoteVidChangedSendStateParam(long callRemoteVidChangedSendStateParam);

    //AmpCallStateEventParam
    public static native long new_AmpCallStateEventParam();
    public static native int AmpCallStateEventParam_state_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_state_set(long callStateEventParam, int state);
    public static native int AmpCallStateEventParam_termType_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_termType_set(long callStateEventParam, int termType);
    /**
     * brief is typed as a long, the same type new_AmpCallBriefing returns, so that long can be
     * stored here and read back.
     */
    public static native long AmpCallStateEventParam_brief_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_brief_set(long callStateEventParam, long brief);
    public static native int AmpCallStateEventParam_e2ee_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_e2ee_set(long callStateEventParam, int e2ee);
    /**
     * String fields cross as a Java String in both directions, unlike the numeric fields around
     * them.
     */
    public static native String AmpCallStateEventParam_statInfo_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_statInfo_set(long callStateEventParam, String statInfo);
    public static native String AmpCallStateEventParam_body_get(long callStateEventParam);
    public static native void AmpCallStateEventParam_body_set(long callStateEventParam, String body);
    public static native void delete_AmpCallStateEventParam(long callStateEventParam);

    //AmpManInitParam
    public static native long new_AmpManInitParam();
    /**
     * AmpManInitParam has many fields, and each get or set is a separate native call, so filling
     * the struct takes one call per field.
     */
    public static native int AmpManInitParam_osName_get(long manInitParam);
    public static native void AmpManInitParam_osName_set(long manInitParam, int osName);
    public static native String AmpManInitParam_osVersion_get(long manInitParam);
    public static native void AmpManInitParam_osVersion_set(long manInitParam, String osVersion);
    public static native String AmpManInitParam_libRevision_get(long manInitParam);
    public static native void AmpManInitParam_libRevision_set(long manInitParam, String libRevision);
    public static native String AmpManInitParam_netinfoOperator_get(long manInitParam);
    public static native void AmpManInitParam_netinfoOperator_set(long manInitParam, String netinfoOperator);
    public static native String AmpManInitParam_netinfoMobileCountryCode_get(long manInitParam);
    public static native void AmpManInitParam_netinfoMobileCountryCode_set(long manInitParam, String netinfoMobileCountryCode);
    public static native String AmpManInitParam_netinfoMobileNetworkCode_get(long manInitParam);
    public static native void AmpManInitParam_netinfoMobileNetworkCode_set(long manInitParam, String netinfoMobileNetworkCode);
    public static native String AmpManInitParam_netinfoType_get(long manInitParam);
    public static native void AmpManInitParam_netinfoType_set(long manInitParam, String netinfoType);
    public static native String AmpManInitParam_netinfoCountry_get(long manInitParam);
    public static native void AmpManInitParam_netinfoCountry_set(long manInitParam, String netinfoCountry);
    public static native int AmpManInitParam_netinfoIsRoaming_get(long manInitParam);
    public static native void AmpManInitParam_netinfoIsRoaming_set(long manInitParam, int netinfoIsRoaming);
    public static native String AmpManInitParam_netinfoSimCountry_get(long manInitParam);
    public static native void AmpManInitParam_netinfoSimCountry_set(long manInitParam, String netinfoSimCountry);
    public static native String AmpManInitParam_netinfoSimOperator_get(long manInitParam);
    public static native void AmpManInitParam_netinfoSimOperator_set(long manInitParam, String netinfoSimOperator);
    public static native String AmpManInitParam_manufacturer_get(long manInitParam);
    public static native void AmpManInitParam_manufacturer_set(long manInitParam, String manufacturer);
    public static native String AmpManInitParam_device_get(long manInitParam);
    public static native void AmpManInitParam_device_set(long manInitParam, String device);
    public static native String AmpManInitParam_configFile_get(long manInitParam);
    public static native void AmpManInitParam_configFile_set(long manInitParam, String configFile);
    public static native int AmpManInitParam_flags_get(long manInitParam);
    public static native void AmpManInitParam_flags_set(long manInitParam, int flags);
    public static native int AmpManInitParam_voiceComplexity_get(long manInitParam);
    public static native void AmpManInitParam_voiceComplexity_set(long manInitParam, int voiceComplexity);
    public static native int AmpManInitParam_isNeonDevice_get(long manInitParam);
    public static native void AmpManInitParam_isNeonDevice_set(long manInitParam, int isNeonDevice);
    /**
     * vimgsz is the only long field in this group; the rest are ints and Strings.
     */
    public static native long AmpManInitParam_vimgsz_get(long manInitParam);
    public static native void AmpManInitParam_vimgsz_set(long manInitParam, long vimgsz);
    public static native String AmpManInitParam_deviceKey_get(long manInitParam);
    public static native void AmpManInitParam_deviceKey_set(long manInitParam, String deviceKey);
    public static native int AmpManInitParam_aecDisable_get(long manInitParam);
    public static native void AmpManInitParam_aecDisable_set(long manInitParam, int aecDisable);
    public static native int AmpManInitParam_vcoThreadCount_get(long manInitParam);
    public static native void AmpManInitParam_vcoThreadCount_set(long manInitParam, int vcoThreadCount);
    public static native void delete_AmpManInitParam(long manInitParam);

    //AmpMioVideoData
    public static native long new_AmpMioVideoData();
    /**
     * The video data fields are read and written one by one, like the other structs.
     */
    public static native int AmpMioVideoData_width_get(long mioVideoData);
    public static native void AmpMioVideoData_width_set(long mioVideoData, int width);
    public static native int AmpMioVideoData_height_get(long mioVideoData);
    public static native void AmpMioVideoData_height_set(long mioVideoData, int height);
    public static native int AmpMioVideoData_writefps_get(long mioVideoData);
    public static native void AmpMioVideoData_writefps_set(long mioVideoData, int writefps);
    public static native int AmpMioVideoData_dataSize_get(long mioVideoData);
    public static native void AmpMioVideoData_dataSize_set(long mioVideoData, int dataSize);
    public static native int AmpMioVideoData_scale_get(long mioVideoData);
    public static native void AmpMioVideoData_scale_set(long mioVideoData, int scale);
    public static native int AmpMioVideoData_rotation_get(long mioVideoData);
    public static native void AmpMioVideoData_rotation_set(long mioVideoData, int rotation);
    /**
     * data is a long, not a byte array, so the video bytes are not handed to Java here. tick,
     * further down, is also a long.
     */
    public static native long AmpMioVideoData_data_get(long mioVideoData);
    public static native void AmpMioVideoData_data_set(long mioVideoData, long data);
    public static native long AmpMioVideoData_tick_get(long mioVideoData);
    public static native void AmpMioVideoData_tick_set(long mioVideoData, long tick);
    public static native int AmpMioVideoData_format_get(long mioVideoData);
    public static native void AmpMioVideoData_format_set(long mioVideoData, int format);
    public static native void delete_AmpMioVideoData(long mioVideoData);

    //AmpRect
    public static native long new_AmpRect();
    /**
     * AmpRect exposes only width and height, both as ints.
     */
    public static native int AmpRect_width_get(long rect);
    public static native void AmpRect_width_set(long rect, int width);
    public static native int AmpRect_height_get(long rect);
    public static native void AmpRect_height_set(long rect, int height);
    public static native void delete_AmpRect(long rect);

    //AmpSvcMSEParamVideo
    public static native long new_AmpSvcMSEParamVideo();
    /**
     * The service counterpart of AmpCallMSEParamVideo, with the same single termType field.
     */
    public static native int AmpSvcMSEParamVideo_termType_get(long svcMSEParamVideo);
    public static native void AmpSvcMSEParamVideo_termType_set(long svcMSEParamVideo, int termType);
    public static native void delete_AmpSvcMSEParamVideo(long svcMSEParamVideo);

    //AmpSvcMediaStateEventParam
    public static native long new_AmpSvcMediaStateEventParam();
    /**
     * Same fields as AmpCallMediaStateEventParam, including the long vid.
     */
    public static native long AmpSvcMediaStateEventParam_vid_get(long svcMediaStateEventParam);
    public static native void AmpSvcMediaStateEventParam_vid_set(long svcMediaStateEventParam, long v);
    public static native int AmpSvcMediaStateEventParam_media_get(long svcMediaStateEventParam);
    public static native void AmpSvcMediaStateEventParam_media_set(long svcMediaStateEventParam, int media);
    public static native int AmpSvcMediaStateEventParam_state_get(long svcMediaStateEventParam);
    public static native void AmpSvcMediaStateEventParam_state_set(long svcMediaStateEventParam, int state);
    public static native void delete_AmpSvcMediaStateEventParam(long svcMediaStateEventParam);

    //AmpSvcParticipantInfo
    public static native long new_AmpSvcParticipantInfo();
    /**
     * Participant name crosses as a String, while state and media are ints.
     */
    public static native String AmpSvcParticipantInfo_name_get(long svcParticipantInfo);
    public static native void AmpSvcParticipantInfo_name_set(long svcParticipantInfo, String name);
    public static native int AmpSvcParticipantInfo_state_get(long svcParticipantInfo);
    public static native void AmpSvcParticipantInfo_state_set(long svcParticipantInfo, int state);
    public static native int AmpSvcParticipantInfo_media_get(long svcParticipantInfo);
    public static native void AmpSvcParticipantInfo_media_set(long svcParticipantInfo, int media);
    public static native void delete_AmpSvcParticipantInfo(long svcParticipantInfo);

    //AmpSvcPInfoParam
    public static native long new_AmpSvcPInfoParam();
    /**
     * participants crosses as a long[] and participantsCnt is a separate int. The two are set
     * independently, and nothing here keeps them equal.
     */
    public static native long[] AmpSvcPInfoParam_participants_get(long svcPInfoParam);
    public static native void AmpSvcPInfoParam_participants_set(long svcPInfoParam, long[] v);
    public static native int AmpSvcPInfoParam_participantsCnt_get(long svcPInfoParam);
    public static native void AmpSvcPInfoParam_participantsCnt_set(long svcPInfoParam, int participantsCnt);
    public static native void delete_AmpSvcPInfoParam(long svcPInfoParam);

    //AmpSvcRemoteVidChangedSendStateParam
    public static native long new_AmpSvcRemoteVidChangedSendStateParam();
    public static native int AmpSvcRemoteVidChangedSendStateParam_on_get(long svcRemoteVidChangedSendStateParam);
    public static native void AmpSvcRemoteVidChangedSendStateParam_on_set(long svcRemoteVidChangedSendStateParam, int on);
    public static native int AmpSvcRemoteVidChangedSendStateParam_changed_get(long svcRemoteVidChangedSendStateParam);
    public static native void AmpSvcRemoteVidChangedSendStateParam_changed_set(long svcRemoteVidChangedSendStateParam, int changed);
    /**
     * A String src field that the call variant above lacks.
     */
    public static native String AmpSvcRemoteVidChangedSendStateParam_src_get(long svcRemoteVidChangedSendStateParam);
    public static native void AmpSvcRemoteVidChangedSendStateParam_src_set(long svcRemoteVidChangedSendStateParam, String src);
    public static native void delete_AmpSvcRemoteVidChangedSendStateParam(long svcRemoteVidChangedSendStateParam);

    //AmpSvcReqPVideoInfo
    public static native long new_AmpSvcReqPVideoInfo();
    /**
     * participantID is a String key, while layer, requestType and initState are ints.
     */
    public static native String AmpSvcReqPVideoInfo_participantID_get(long svcReqPVideoInfo);
    public static native void AmpSvcReqPVideoInfo_participantID_set(long svcReqPVideoInfo, String participantID);
    public static native int AmpSvcReqPVideoInfo_layer_get(long svcReqPVideoInfo);
    public static native void AmpSvcReqPVideoInfo_layer_set(long svcReqPVideoInfo, int layer);
    public static native int AmpSvcReqPVideoInfo_requestType_get(long svcReqPVideoInfo);
    public static native void AmpSvcReqPVideoInfo_requestType_set(long svcReqPVideoInfo, int requestType);
    public static native int AmpSvcReqPVideoInfo_initState_get(long svcReqPVideoInfo);
    public static native void AmpSvcReqPVideoInfo_initState_set(long svcReqPVideoInfo, int initState);
    public static native void delete_AmpSvcReqPVideoInfo(long svcReqPVideoInfo);

    //AmpSvcReqVidFailParam
    public static native long new_AmpSvcReqVidFailParam();
    /**
     * failCode is an int and src is a String.
     */
    public static native int AmpSvcReqVidFailParam_failCode_get(long svcReqVidFailParam);
    public static native void AmpSvcReqVidFailParam_failCode_set(long svcReqVidFailParam, int failCode);
    public static native String AmpSvcReqVidFailParam_src_get(long svcReqVidFailParam);
    public static native void AmpSvcReqVidFailParam_src_set(long svcReqVidFailParam, String src);
    public static native void delete_AmpSvcReqVidFailParam(long svcReqVidFailParam);

    //AmpSvcStateEventParam
    public static native long new_AmpSvcStateEventParam();
    /**
     * The service state param shares state, termType, e2ee and statInfo with the call state param.
     * It adds isRetry and kind and has no brief or body field.
     */
    public static native int AmpSvcStateEventParam_state_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_state_set(long svcStateEventParam, int state);
    public static native int AmpSvcStateEventParam_termType_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_termType_set(long svcStateEventParam, int termType);
    public static native int AmpSvcStateEventParam_e2ee_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_e2ee_set(long svcStateEventParam, int e2ee);
    public static native int AmpSvcStateEventParam_isRetry_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_isRetry_set(long svcStateEventParam, int isRetry);
    public static native int AmpSvcStateEventParam_kind_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_kind_set(long svcStateEventParam, int kind);
    public static native String AmpSvcStateEventParam_statInfo_get(long svcStateEventParam);
    public static native void AmpSvcStateEventParam_statInfo_set(long svcStateEventParam, String statInfo);
    public static native void delete_AmpSvcStateEventParam(long svcStateEventParam);

    //AmpToneDescript
    public static native long new_AmpToneDescript();
    /**
     * The last struct group: two int fields with the same new, get, set and delete shape as the
     * others.
     */
    public static native int AmpToneDescript_tid_get(long toneDescript);
    public static native void AmpToneDescript_tid_set(long toneDescript, int tid);
    public static native int AmpToneDescript_inner_get(long toneDescript);
    public static native void AmpToneDescript_inner_set(long toneDescript, int inner);
    public static native void delete_AmpToneDescript(long toneDescript);
}
