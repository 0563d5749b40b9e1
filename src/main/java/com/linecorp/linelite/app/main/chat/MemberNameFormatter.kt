package com.linecorp.linelite.app.main.chat

import app.chat.contact.ContactUtil

/**
 * Maps a member mid to the display name ContactUtil gives.
 */
object MemberNameFormatter: (String) -> CharSequence {
    override fun invoke(mid: String): CharSequence {
        return  ContactUtil.getUserNameOrUnknown(mid)
    }
}
