package com.linecorp.linelite.ui.android.main

import app.res.XLT
import com.linecorp.linelite.R

/**
 * Entries of the slide-in main menu, in the order MainActivity handles them. The icons are the
 * ones the old action bar shows for the same screens. messageId is the menu text's number in the
 * message table (186 is the friend list title, 630 the add friends title, 104 to 107 the menu's own).
 */
enum class MainMenu(val iconRes: Int, private val messageId: Int) {
    FRIENDS(R.drawable.notab_top_ic_friendslist, 186),
    ADD_FRIENDS(R.drawable.notab_top_ic_addfriends, 630),
    SETTINGS(R.drawable.notab_top_ic_setting, 104),
    TIMELINE(R.drawable.notab_top_ic_timeline, 105),
    TODAY(R.drawable.notab_top_ic_today, 106),
    JOBS(R.drawable.notab_top_ic_jobs, 107);

    val text: String
        get() = XLT.get(messageId)
}
