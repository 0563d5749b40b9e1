/*
 * Wraps the tvDebug property of one DebugFreeCallUiButtons instance as a mutable Kotlin property
 * reference, so get and set read and write that field through the bound receiver.
 */
package com.linecorp.linelite.ui.android.voip

import android.widget.TextView

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The buttons argument becomes the bound receiver; get and set cast it, so a null one fails on
 * first access.
 */
internal class DebugFreeCallUiButtonsTvDebugRef(
    buttons: DebugFreeCallUiButtons?
) : MutablePropertyReference0(
    buttons
) {
    override fun get(): Any? {
        return (receiver as DebugFreeCallUiButtons).tvDebug
    }

    override val name: String get() {
        return "tvDebug"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(DebugFreeCallUiButtons::class.java)
    }

    /**
     * JVM descriptor of the getter: no arguments, returns TextView.
     */
    override fun getSignature(): String {
        return "getTvDebug()Landroid/widget/TextView;"
    }

    /**
     * A value that is not a TextView fails the cast.
     */
    override fun set(value: Any?) {
        (receiver as DebugFreeCallUiButtons).tvDebug = value as TextView
    }
}
