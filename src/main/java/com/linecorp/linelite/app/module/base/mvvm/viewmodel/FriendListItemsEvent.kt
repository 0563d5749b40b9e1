/*
 * Data event carrying a list of item binders, exposed as a Java field.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.list.adapter.ItemBinder

data class FriendListItemsEvent(@JvmField val items: ArrayList<ItemBinder<*>>)
