/*
 * Holds two int tables indexed by enum ordinal that turn a VideoTerminationCode or a
 * CallTerminationCode into a small case number. The static block fills them once, when the class
 * is first initialized, and after that they are only read. A constant that is not listed keeps
 * Java's default of 0, so any switch that uses these tables sends it to its default branch.
 */
package com.linecorp.linelite.app.module.voip;

import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.VideoTerminationCode;

// Ordinal lookup tables used by switches over termination codes.
public final class CallTerminationCodeMap {
    /**
     * Sizing the table by values().length makes every ordinal a valid index; only three constants
     * get a number, and every other video code reads 0.
     */
    public static final int[] VIDEO_TERMINATION_CODE = new int[VideoTerminationCode.values().length];
    /**
     * This is a blank final that the static block assigns exactly once, after the video table has
     * already been built by its inline initializer.
     */
    public static final int[] CALL_TERMINATION_CODE;

    static {
        // Example: for AUDIO, VIDEO_TERMINATION_CODE[AUDIO.ordinal()] is 3, so the third case is
        // chosen whatever AUDIO's ordinal actually is.
        VIDEO_TERMINATION_CODE[VideoTerminationCode.ERROR_TURN_OVERLOAD.ordinal()] = 1;
        VIDEO_TERMINATION_CODE[VideoTerminationCode.PEER_NOT_SUPPORTED.ordinal()] = 2;
        VIDEO_TERMINATION_CODE[VideoTerminationCode.AUDIO.ordinal()] = 3;
        // The call table is likewise sized to the full enum, so looking up any CallTerminationCode
        // cannot go out of bounds.
        CALL_TERMINATION_CODE = new int[CallTerminationCode.values().length];
        // The numbers run from 1 to 70 in the order listed here; each one is a position in this
        // list, not the constant's ordinal, and no two constants share a number.
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_CALLEE_BUSY.ordinal()] = 1;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_CALL_DOES_NOT_EXIST.ordinal()] = 2;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_NO_RESPONSE.ordinal()] = 3;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_FAKE_CALL_NO_RESPONSE.ordinal()] = 4;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_ACCEPT_FAIL.ordinal()] = 5;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_ACCEPT_FAIL.ordinal()] = 6;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_SOMEONE_CALLING_THIS.ordinal()] = 7;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_ALREADY_GOT_A_CALL.ordinal()] = 8;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_PHONE_CALL_EVENT.ordinal()] = 9;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_OTHER_DEVICE_IN_USE.ordinal()] = 10;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_DESTROY.ordinal()] = 11;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_AUDIO_DEV_FAIL.ordinal()] = 12;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_AUDIO_DEV_FAIL.ordinal()] = 13;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NO_AUDIO_SOURCE.ordinal()] = 14;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_NO_AUDIO_SOURCE.ordinal()] = 15;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NO_AUDIO_TX_STREAM.ordinal()] = 16;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_NO_AUDIO_TX_STREAM.ordinal()] = 17;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_DEPRECATED.ordinal()] = 18;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_DEPRECATED.ordinal()] = 19;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_SERVICE_MED_FAIL.ordinal()] = 20;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_SERVICE_SIG_FAIL.ordinal()] = 21;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NO_MEDIA_PACKET_FROM_PEER.ordinal()] = 22;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_NO_MEDIA_PACKET_FROM_PEER.ordinal()] = 23;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_MEDIA_TIMEOUT.ordinal()] = 24;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_BOT_SERVER_ERROR.ordinal()] = 25;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_RTM_SERVER_ERROR.ordinal()] = 26;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_RTS_SERVER_ERROR.ordinal()] = 27;
        // UNDEFINED has its own number, 28, so it can be told apart from a constant that has no
        // entry at all, which reads 0.
        CALL_TERMINATION_CODE[CallTerminationCode.UNDEFINED.ordinal()] = 28;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_MANDATORY_MISSING.ordinal()] = 29;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_INVALID_SIP_MSG.ordinal()] = 30;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_HEARTBEAT_ERROR.ordinal()] = 31;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_TURN_OVERLOAD.ordinal()] = 32;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NO_RESPONSE.ordinal()] = 33;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NETWORK_UNREACHABLE.ordinal()] = 34;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_UNKNOWN.ordinal()] = 35;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_IP_CHANGE.ordinal()] = 36;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_NEW_CALL.ordinal()] = 37;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_PASSWORD.ordinal()] = 38;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_SERVICE_MED_FAIL_CALLING.ordinal()] = 39;
        CALL_TERMINATION_CODE[CallTerminationCode.ERROR_UNSUPPORTED_MEDIA.ordinal()] = 40;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_UNAUTHORIZED.ordinal()] = 41;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_TIMEOUT.ordinal()] = 42;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_INTERNAL_SERVER_ERROR.ordinal()] = 43;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_NOT_SUPPORTED_CALLED_DOMAIN.ordinal()] = 44;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_NOT_SUPPORTED_CALLER_DOMAIN.ordinal()] = 45;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_SESSION_REMAIN.ordinal()] = 46;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_DB_ERROR.ordinal()] = 47;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_UNKNOWN_CALLEE.ordinal()] = 48;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_LINE_SERVER_ERROR.ordinal()] = 49;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_PUSH_ERROR.ordinal()] = 50;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_RELAY_ERROR.ordinal()] = 51;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_CALL_STATE_MISMATCHED.ordinal()] = 52;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_CALL_KEY_MISMATCHED.ordinal()] = 53;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_INVITE_ERROR_RSP.ordinal()] = 54;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_CALL_END_BY_FORCE.ordinal()] = 55;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_IP_CHANGED.ordinal()] = 56;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_SERVICE_MED_FAIL.ordinal()] = 57;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_IP_CHANGE.ordinal()] = 58;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_SERVICE_SIG_FAIL.ordinal()] = 59;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_SERVICE_MED_FAIL_CALLING.ordinal()] = 60;
        // PEER and PEER_DECLINED are separate entries, 61 and 62, so they lead to different cases
        // even though the names are close.
        CALL_TERMINATION_CODE[CallTerminationCode.PEER.ordinal()] = 61;
        CALL_TERMINATION_CODE[CallTerminationCode.PEER_DECLINED.ordinal()] = 62;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS.ordinal()] = 63;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_FAKE_CALL.ordinal()] = 64;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_MULTI_DEV_OTHER_DEV_REJECT.ordinal()] = 65;
        CALL_TERMINATION_CODE[CallTerminationCode.SERV_MULTI_DEV_OTHER_DEV_ACCEPT.ordinal()] = 66;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_NO_ANSWER.ordinal()] = 67;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_DESTROY.ordinal()] = 68;
        CALL_TERMINATION_CODE[CallTerminationCode.THIS_PHONE_CALL_EVENT.ordinal()] = 69;
        // This is the last entry, 70; a constant added to the enum without a row here reads 0, and
        // a new row would take the next free number, 71.
        CALL_TERMINATION_CODE[CallTerminationCode.PSTN_NORMAL_UNSPECIFIED.ordinal()] = 70;
    }
}
