package app.viewmodel.task

import app.list.adapter.ItemBinder

data class SelectableFriendList(
        var items: ArrayList<ItemBinder<*>>
)
