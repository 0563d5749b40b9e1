package com.linecorp.linelite.ui.android.widget

import android.view.View
import app.main.menu.CollapsingHeaderLayout as HeaderScrollLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to the header view property of a HeaderScrollLayout.
internal class HeaderViewProperty(owner: HeaderScrollLayout) : MutablePropertyReference0(owner) {
    override fun get(): Any? {
        return (this.receiver as HeaderScrollLayout).headerView
    }

    /**
     * Casting to View makes a non-View value fail with ClassCastException, and null fails too: the
     * header view cannot be cleared.
     */
    override fun set(value: Any?) {
        (this.receiver as HeaderScrollLayout).headerView = value as View
    }

    override val name: String
        get() = "headerView"

    override fun getOwner(): KDeclarationContainer {
        return HeaderScrollLayout::class
    }

    /**
     * JVM signature of the Kotlin getter, so it must follow any rename or type change of
     * headerView.
     */
    override fun getSignature(): String {
        return "getHeaderView()Landroid/view/View;"
    }
}
