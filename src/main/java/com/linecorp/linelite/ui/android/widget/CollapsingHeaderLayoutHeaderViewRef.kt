package com.linecorp.linelite.ui.android.widget

import android.view.View
import app.main.menu.CollapsingHeaderLayout
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Mutable reference to headerView of the given CollapsingHeaderLayout. get and set read and write
 * it directly.
 */
internal class CollapsingHeaderLayoutHeaderViewRef(receiver: CollapsingHeaderLayout) : MutablePropertyReference0Impl(receiver, CollapsingHeaderLayout::class.java, "headerView", "getHeaderView()Landroid/view/View;", 0) {
    override fun get(): Any? = (receiver as CollapsingHeaderLayout).headerView

    override fun set(value: Any?) {(receiver as CollapsingHeaderLayout).headerView = value as View}
}
