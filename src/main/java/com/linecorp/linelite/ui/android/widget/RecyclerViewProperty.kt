package com.linecorp.linelite.ui.android.widget

import androidx.recyclerview.widget.RecyclerView
import app.main.menu.CollapsingHeaderLayout as HeaderScrollLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to the recycler view property of a HeaderScrollLayout.
internal class RecyclerViewProperty(owner: HeaderScrollLayout) : MutablePropertyReference0(owner) {
    override fun get(): Any? {
        return (this.receiver as HeaderScrollLayout).recyclerView
    }

    /**
     * A value that is not a RecyclerView fails the cast with ClassCastException, and null is
     * rejected too.
     */
    override fun set(value: Any?) {
        (this.receiver as HeaderScrollLayout).recyclerView = value as RecyclerView
    }

    override val name: String
        get() = "recyclerView"

    override fun getOwner(): KDeclarationContainer {
        return HeaderScrollLayout::class
    }

    /**
     * JVM signature of the Kotlin getter, so keep it in step if recyclerView is renamed or
     * retyped.
     */
    override fun getSignature(): String {
        return "getRecyclerView()Landroidx/recyclerview/widget/RecyclerView;"
    }
}
