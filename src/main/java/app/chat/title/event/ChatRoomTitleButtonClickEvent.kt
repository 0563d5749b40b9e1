/*
 * Data class holding one ChatRoomTitleButtonType, compared by value so it can serve as an event.
 */
package app.chat.title.event

import com.linecorp.linelite.ui.android.chat.event.ChatRoomTitleButtonType

data class ChatRoomTitleButtonClickEvent(val buttonType: ChatRoomTitleButtonType)
