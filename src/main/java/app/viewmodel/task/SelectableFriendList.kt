/*
 * Holds a mutable list of item binders, exposed as a plain field.
 */
package app.viewmodel.task

import app.list.adapter.ItemBinder

data class SelectableFriendList(
        @JvmField
        var items: ArrayList<ItemBinder<*>>
)
