package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder

/**
 * The data class wraps a mutable ArrayList, so equality compares the list contents at the time of
 * the check.
 */
data class FriendListItemsEvent(val items: ArrayList<RecyclerItemBinder<*>>)
