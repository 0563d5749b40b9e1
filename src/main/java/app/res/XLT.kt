package app.res

/**
 * Translated messages by key, read from Localization. get with arguments fills the message's
 * format specifiers with them (String.format).
 */
object XLT {

    // Keys of the font-size option labels: the four sizes follow the font size title (466) in
    // this table, smallest first (467 Small ... 470 Extra large).
    const val settings_chatroom_fontsize_small = 467
    const val settings_chatroom_fontsize_medium = 468
    const val settings_chatroom_fontsize_large = 469
    const val settings_chatroom_fontsize_extralarge = 470
    // Chat list sort options and photo quality options (the messages that follow their titles, 63
    // and 527).
    const val chat_sorting_option_time = 64
    const val chat_sorting_option_unread = 65
    const val settings_sendimage_quality_small = 528
    const val settings_sendimage_quality_medium = 529
    // Call status lines for the incoming (status 1, 2) and outgoing (0, 3) states, the same keys
    // CallNotificationBuilder shows for those states.
    const val voip_notification_incoming_msg = 666
    const val voip_notification_outgoing_msg = 672
    // The keep-chat guide (the description under the Keep Memo title, 130) and the caution shown
    // in a chat with someone who is not a friend.
    const val keepmemo_desc_keepmemodesc = 26
    const val chathistory_guide_caution_for_spammer = 689

    @JvmStatic
    fun get(key: Int): String = Localization.getMessage(key)

    @JvmStatic
    fun get(key: Int, vararg args: Any?): String = String.format(Localization.getMessage(key), *args)
}
