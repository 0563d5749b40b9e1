/*
 * Lists the call screen's button actions as enum values, one per control.
 */
package com.linecorp.linelite.ui.android.voip

enum class CallButtonEvent {
    ACCEPT,
    HANGUP,
    SWITCH_TO_VIDEO_CALL,
    SWITCH_TO_AUDIO_CALL,
    TOGGLE_SPEAKER,
    TOGGLE_MIC,
    TOGGLE_CAM,
    SWITCH_CAM,
    BTN_MEMBERS,
    BTN_SHARE,
}
