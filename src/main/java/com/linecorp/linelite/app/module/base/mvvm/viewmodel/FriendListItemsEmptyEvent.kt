/*
 * Data event with a single Boolean searchResult field, exposed as a Java field.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

data class FriendListItemsEmptyEvent(@JvmField val searchResult: Boolean)
