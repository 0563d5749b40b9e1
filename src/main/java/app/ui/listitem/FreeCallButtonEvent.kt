package app.ui.listitem

import com.linecorp.linelite.app.module.voip.CallType

/**
 * Posted when a contact row of the call picker asks for a call: whom to call and whether by voice
 * or video.
 */
class FreeCallButtonEvent(@JvmField val targetId: String, @JvmField val callType: CallType)
