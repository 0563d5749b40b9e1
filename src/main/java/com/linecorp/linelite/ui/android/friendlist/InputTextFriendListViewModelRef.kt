/*
 * Gives a bound mutable property reference to a SelectableFriendListFragment's
 * friendListViewModel. Reads and writes go through the fragment passed to the constructor.
 */
package com.linecorp.linelite.ui.android.friendlist

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class InputTextFriendListViewModelRef(fragment: SelectableFriendListFragment) : MutablePropertyReference0(fragment) {

    override val name: String
        get() = "friendListViewModel"

    override fun getSignature(): String {
        return "getFriendListViewModel()Lcom/linecorp/linelite/app/module/base/mvvm/viewmodel/FriendListViewModel;"
    }

    /**
     * The owner is the fragment class, so reflection resolves the property there instead of in
     * this reference type.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(SelectableFriendListFragment::class.java)
    }

    override fun get(): Any? {
        return (receiver as SelectableFriendListFragment).friendListViewModel
    }

    /**
     * The cast rejects null and any value that is not a FriendListViewModel by throwing, so no
     * assignment happens.
     */
    override fun set(value: Any?) {
        (receiver as SelectableFriendListFragment).friendListViewModel = value as FriendListViewModel
    }
}
