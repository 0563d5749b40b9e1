package com.linecorp.linelite.ui.android.widget

import androidx.recyclerview.widget.RecyclerView
import app.main.menu.CollapsingHeaderLayout
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to recyclerView of the given CollapsingHeaderLayout. set accepts null or a
 * RecyclerView, and any other value throws ClassCastException.
 */
internal class CollapsingHeaderLayoutRecyclerViewRef(receiver: CollapsingHeaderLayout) : MutablePropertyReference0Impl(receiver, CollapsingHeaderLayout::class.java, "recyclerView", "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;", 0) {
    override fun get() : RecyclerView? = (receiver as CollapsingHeaderLayout).recyclerView

    override fun set(value: Any?) {(receiver as CollapsingHeaderLayout).recyclerView = value as RecyclerView}
}
