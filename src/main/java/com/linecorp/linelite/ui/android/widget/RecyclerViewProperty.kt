package com.linecorp.linelite.ui.android.widget

import androidx.recyclerview.widget.RecyclerView
import app.ui.chat.HeaderScrollLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// Bound reference to the recycler view property of a HeaderScrollLayout.
internal class RecyclerViewProperty(owner: HeaderScrollLayout) : MutablePropertyReference0(owner) {
    override fun get(): Any? {
        return (this.receiver as HeaderScrollLayout).recyclerView
    }

    /**
     * A value that is not a RecyclerView fails the cast with ClassCastException, while null is
     * accepted.
     */
    override fun set(value: Any?) {
        (this.receiver as HeaderScrollLayout).recyclerView = value as RecyclerView?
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
