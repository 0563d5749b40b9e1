/*
 * Eight failure kinds: missing friend, group or own key, key or signature mismatch, and talk,
 * network or other errors.
 */
package jp.quatenex.line.android.e2ee.exception;

public enum E2EEUtilException$Type {

    FRIEND_KEY_NOT_EXIST,
    GROUP_KEY_NOT_EXIST,
    MY_KEY_NOT_EXIST,
    MY_KEY_MISMATCH,
    SIGNATURE_MISMATCH,
    TALK_EXCEPTION,
    NETWORK_ERROR,
    OTHER_ERROR;

}
