/*
 * Lists the event types, grouped by name prefix (App_, UI_, Progress_, Etc_, TE_, debug_), which a
 * dispatch pairs with a Category so that listeners can tell events apart. DebugEventTask sends
 * debug_event together with the Debug category.
 */
package com.linecorp.linelite.app.module.base.eventhub;

public enum Type {
    update,
    App_foreground,
    App_background,
    App_sleep,
    App_wakeup,
    App_broadcastFinish,
    App_legy_connected,
    UI_sender_thumbnail_click,
    UI_sender_name_click,
    UI_newmsg_click,
    UI_msg_click,
    UI_msg_download_icon_click,
    UI_msg_failed_icon_click,
    UI_msg_longclick,
    UI_sticker_package_download_click,
    UI_sticker_package_delete_click,
    UI_sticker_download_all,
    UI_sticker_edit,
    UI_sticker_package_updated,
    UI_contact_recommend_add_click,
    UI_contact_hidden_block_edit_click,
    UI_create_group_add_member,
    UI_create_group_del_member,
    UI_chat_image_preview_ready,
    UI_chat_image_detail_ready,
    UI_sidebar_chat_list_click,
    UI_chat_room_opened,
    UI_chat_room_sidebar_visiable,
    UI_spammer_add_click,
    UI_spammer_toggle_block_click,
    Progress_chat_message,
    Progress_sticker_package,
    Progress_chat_image_detail,
    Progress_profile_image_detail,
    Progress_emoji_package,
    Etc_sent_sticker_by_other_device,
    TE_exeed_daily_quota,
    debug_dir_size_ready,
    debug_event, // Debug
}
