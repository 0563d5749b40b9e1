package com.linecorp.linelite.ui.android.listing

import app.list.adapter.ItemBinder

/**
 * The screens' name for a list item that binds its data into a view holder of type T; the lists
 * built by the view models hold such items and go to app.list.adapter.ItemAdapter as they are.
 */
typealias RecyclerItemView<T> = ItemBinder<T>
