package com.linecorp.andromeda;

import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

/**
 * Receives call events registered through Andromeda.setConnectionListener. The StatInfo given to
 * onTerminated is empty when its source text was not valid JSON, so handlers must not assume any
 * key exists.
 */
public interface ConnectionListener {
    /**
     * Called when a call can be performed.
     */
    void onReady();

    /**
     * Called when the call is terminated.
     *
     * @param terminationCall why the call was terminated
     * @param networkType integer denoting the type of network that the user was connected to
     *     while in the call
     * @param stat {@link StatInfo} containing call statistics that occurred during the call
     */
    void onTerminated(AmpTerminationCallT terminationCall, int networkType, StatInfo stat);

    /**
     * Called when the media type of the call changes.
     *
     * @param state the new media type
     */
    void onMediaTypeChanged(Connection$MediaType state);

    /**
     * Called when the mute state of the other party changes.
     *
     * @param isMuted this is true when the other party mutes and false when the other party unmutes
     */
    void onMuteChanged(boolean isMuted);

    /**
     * Called when an error occurs.
     *
     * @param code the error code
     */
    void onError(int code);

    /**
     * Called when the call is actually connected to another party
     */
    void onConnected();
}
